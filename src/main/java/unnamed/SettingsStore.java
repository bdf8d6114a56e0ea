/*
 * Reads and writes user settings held in the private SharedPreferences file "user_settings", with
 * type checks on every write. One static lock serializes all reads and writes across every
 * instance. Reads overlay stored values on a fixed defaults map, and stored string sets come back
 * as lists. The three reminder keys are written only through saveReminderSettings. General saves
 * reject those keys, check each value by key and type, and commit synchronously before returning
 * the refreshed settings.
 */
package unnamed;

import android.content.Context;
import kotlin.Pair;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class SettingsStore {
   public final SharedPreferences prefs;
   /**
    * Static so that separate instances over the same preferences file still exclude each other.
    */
   public static final Object lock = new Object();
   /**
    * Its pattern field is used as a Pattern to select keys that must hold whole numbers.
    */
   public static final PatternHolder keyPattern = new PatternHolder(1);
   public static final Set reminderKeys;
   public static final Set weekdayNames;
   public static final Map defaults;

   public SettingsStore(Context context) {
      // The application context keeps the store from holding a shorter-lived context.
      this.prefs = context.getApplicationContext().getSharedPreferences("user_settings", Context.MODE_PRIVATE);
   }

   /**
    * Stored values win over defaults for the same key, and unstored keys keep their default. For
    * example, a stored review_times of 8 replaces the default 5, while daily_new_word_limit stays
    * 10 if it was never saved.
    */
   public final LinkedHashMap getAllSettings() {
      LinkedHashMap result;
      synchronized(lock) {
         Map defaultValues = defaults;
         Map stored = this.prefs.getAll();
         LinkedHashMap converted = new LinkedHashMap(MapsKt.mapCapacity(stored.size()));
         Iterator iterator = stored.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            // stored string sets are handed out as lists
            if (value instanceof Set) {
               value = CollectionsKt.toList((Iterable)value);
               converted.put(key, value);
            } else {
               converted.put(key, value);
            }
         }

         result = (LinkedHashMap) MapsKt.plus(defaultValues, converted);
      }

      return result;
   }

   public final ReminderSettings getReminderSettings() {
      synchronized(lock) {
         Set days = weekdayNames;
         // Falls back to the default weekdays when nothing is stored, and again if the store
         // returns null.
         Set storedDays = this.prefs.getStringSet("remind_days", days);
         if (storedDays != null) {
            days = storedDays;
         }

         Set daySet = CollectionsKt.toSet(days);
         String times = this.prefs.getString("remind_times", "08:00,21:00");
         if (times == null) {
            times = "08:00,21:00";
         }

         return new ReminderSettings(daySet, times, this.prefs.getBoolean("reminder_enabled", false));
      }
   }

   public final void saveReminderSettings(ReminderSettings settings) {
      synchronized(lock) {
         // commit writes synchronously and returns false on failure, which becomes an
         // IllegalStateException.
         boolean saved = this.prefs.edit().putStringSet("remind_days", settings.days).putString("remind_times", settings.times).putBoolean("reminder_enabled", settings.enabled).commit();
         if (!saved) {
            throw new IllegalStateException("保存提醒设置失败，请重试");
         }
      }
   }

   public final LinkedHashMap saveSettings(Map settings) {
      synchronized(lock) {
         Set keys = settings.keySet();
         // Any reminder key fails the whole call before the editor is opened, so nothing gets
         // written.
         if (keys == null || !keys.isEmpty()) {
            Iterator keyIterator = keys.iterator();

            while(keyIterator.hasNext()) {
               String name = (String)keyIterator.next();
               if (reminderKeys.contains(name)) {
                  throw new IllegalArgumentException("请通过学习提醒页面保存提醒设置");
               }
            }
         }

         // If a later check throws, the edits already queued are never committed and the stored
         // settings stay unchanged.
         SharedPreferences.Editor editor = this.prefs.edit();
         Set entrySet = settings.entrySet();
         Iterator entries = entrySet.iterator();

         while(entries.hasNext()) {
            Map.Entry entry = (Map.Entry)entries.next();
            String key = (String)entry.getKey();
            Object value = entry.getValue();
            // A null value deletes the key, so the next read shows its default again.
            if (value == null) {
               editor.remove(key);
            } else {
               // speech_rate and continuous_days are checked before the pattern and generic type
               // rules, so those rules never apply to them.
               if (!"speech_rate".equals(key)) {
                  if ("continuous_days".equals(key)) {
                     // The double and long views agree only for whole numbers: 3.0 passes as 3,
                     // and 3.5 is rejected. Math.toIntExact then throws ArithmeticException for
                     // values outside the int range, such as 3000000000.
                     if (!(value instanceof Number) || ((Number)value).doubleValue() != ((Number)value).longValue()) {
                        throw new IllegalArgumentException("学习设置必须为整数");
                     }

                     editor.putInt(key, Math.toIntExact(((Number)value).longValue()));
                  } else if (((Pattern)keyPattern.pattern).matcher(key).matches()) {
                     // keys matching the pattern hold whole numbers
                     if (!(value instanceof Number) || ((Number)value).doubleValue() != ((Number)value).longValue()) {
                        throw new IllegalArgumentException("学习设置必须为整数");
                     }

                     editor.putInt(key, Math.toIntExact(((Number)value).longValue()));
                  } else if (value instanceof Boolean) {
                     editor.putBoolean(key, (Boolean)value);
                  } else if (value instanceof Integer) {
                     editor.putInt(key, (Integer)value);
                  } else if (value instanceof Long) {
                     // Long values are narrowed to int, and toIntExact throws if they overflow.
                     editor.putInt(key, Math.toIntExact((Long)value));
                  } else {
                     if (value instanceof Number) {
                        // The negated comparison also rejects NaN, which compares false, and the
                        // infinities. Finite values are then narrowed to float.
                        if (!(Math.abs(((Number)value).doubleValue()) <= Double.MAX_VALUE)) {
                           throw new IllegalArgumentException("设置数值无效");
                        }

                        editor.putFloat(key, ((Number)value).floatValue());
                        continue;
                     }

                     if (value instanceof String) {
                        editor.putString(key, (String)value);
                     } else {
                        if (!(value instanceof List)) {
                           throw new IllegalArgumentException("不支持的设置类型");
                        }

                        Iterable items = (Iterable)value;
                        // An empty list passes this check and is stored as an empty set.
                        if (!(items instanceof Collection) || !((Collection)items).isEmpty()) {
                           Iterator itemIterator = items.iterator();

                           while(itemIterator.hasNext()) {
                              Object item = itemIterator.next();
                              if (!(item instanceof String)) {
                                 throw new IllegalArgumentException("设置列表必须为文字");
                              }
                           }
                        }

                        Iterable source = (Iterable)value;
                        Collection strings = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                        Iterator sourceIterator = source.iterator();

                        while(sourceIterator.hasNext()) {
                           Object item = sourceIterator.next();
                           strings.add((String)item);
                        }

                        // Converting to a set collapses duplicates, so ["a", "a", "b"] is stored
                        // as {"a", "b"}.
                        Set stringSet = CollectionsKt.toSet((List)strings);
                        editor.putStringSet(key, stringSet);
                     }
                  }
               } else {
                  // the speech rate must be a finite positive number
                  if (!(value instanceof Number)
                          || !(Math.abs(((Number)value).doubleValue()) <= Double.MAX_VALUE)
                          || !(((Number)value).doubleValue() > 0.0)) {
                     throw new IllegalArgumentException("语速设置无效");
                  }

                  // For example, 1.5 is stored as a float, while 0 or -1 are rejected above.
                  editor.putFloat(key, ((Number)value).floatValue());
               }
            }
         }

         boolean saved = editor.commit();
         if (!saved) {
            throw new IllegalStateException("保存设置失败，请重试");
         } else {
            // Returns the merged view after the commit. Re-entering the same lock is allowed
            // because Java monitors are reentrant.
            return this.getAllSettings();
         }
      }
   }

   static {
      // These keys are written only by saveReminderSettings, and saveSettings refuses them.
      Set names = SetsKt.setOf(new String[]{"remind_days", "remind_times", "reminder_enabled"});
      reminderKeys = names;
      names = SetsKt.setOf(new String[]{"周一", "周三", "周五"});
      weekdayNames = names;
      // The remind_days default is built from weekdayNames, so getAllSettings and
      // getReminderSettings report the same default days.
      Pair[] pairs = new Pair[]{
              new Pair("has_agreed_privacy_policy", false),
              new Pair("onboarding_completed", false),
              new Pair("daily_new_word_limit", 10),
              new Pair("review_times", 5),
              new Pair("pronunciation_type", "US"),
              new Pair("speech_rate", 1.0F),
              new Pair("remind_days", CollectionsKt.toList(weekdayNames)),
              new Pair("remind_times", "08:00,21:00"),
              new Pair("reminder_enabled", false),
              new Pair("continuous_days", 0),
              new Pair("last_study_date", ""),
              new Pair("vip_type", ""),
              new Pair("vip_expire_at", "")};
      // Kotlin's mapOf keeps insertion order, so merged settings list the default keys in this
      // order.
      defaults = MapsKt.mapOf(pairs);
   }
}
