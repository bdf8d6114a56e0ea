/*
 * Owns the reminder settings store and the alarm notifier, plus a static lock that ReminderAction
 * also takes. getSettings reads the stored settings into an ordered map, and onPrivacyNotAgreed
 * clears every alarm.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** The reminder settings and their alarms; saves and re-schedules hold the static lock. */
public final class ReminderController {
   public static final Object lock = new Object();
   public final SettingsStore settingsStore;
   public final ReminderNotifier notifier;

   public ReminderController(SettingsStore settingsStore, ReminderNotifier notifier) {
      this.settingsStore = settingsStore;
      this.notifier = notifier;
   }

   /** Nothing may wake the app before the privacy policy is agreed: the alarms set are cancelled. */
   public final void onPrivacyNotAgreed() {
      // An empty list makes schedule cancel every stored alarm and store a count of 0.
      this.notifier.schedule(CollectionsKt.emptyList());
   }

   /** The stored days (as a list), times and enabled. */
   public final LinkedHashMap getSettings() {
      ReminderSettings settings = this.settingsStore.getReminderSettings();
      // The linked map keeps keys in the order days, times, enabled; days is copied into a list.
      return MapsKt.linkedMapOf(new Pair[]{
              new Pair("days", CollectionsKt.toList(settings.days)),
              new Pair("times", settings.times),
              new Pair("enabled", settings.enabled)});
   }
}
