/*
 * Keeps AlarmManager alarms in step with a list of schedule entries. Each alarm is a broadcast
 * PendingIntent to ReminderReceiver whose request code is its index. The number of alarms set is
 * kept in a private preference file, so schedule can rebuild and cancel exactly the earlier
 * intents. getStatus reports whether notifications may be posted.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.orange.erhaword.domain.service.ReminderReceiver;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Sets the reminder alarms: one AlarmManager alarm per schedule entry, each a broadcast of
 * ACTION_REMIND to ReminderReceiver. The number set is stored, so a later process still cancels them.
 */
public final class ReminderNotifier {
   public static final String ACTION_REMIND = "com.orange.erhaword.ACTION_REMIND";
   public final Context context;
   private final SharedPreferences alarms;

   public ReminderNotifier(Context context) {
      this.context = context.getApplicationContext();
      this.alarms = this.context.getSharedPreferences("reminder_alarms", Context.MODE_PRIVATE);
   }

   public final Map getStatus() {
      // Before API 24 there is no switch to ask, and notifications are allowed.
      boolean enabled = Build.VERSION.SDK_INT < 24 || context.getSystemService(NotificationManager.class).areNotificationsEnabled();
      return Collections.singletonMap("notifications_enabled", enabled);
   }

   /** Cancels the alarms set before, then sets one per entry (ReminderTimes.Entry) at its next time. */
   public final void schedule(List entries) {
      AlarmManager manager = context.getSystemService(AlarmManager.class);
      // A missing count reads as 0, so nothing is cancelled the first time.
      int before = alarms.getInt("count", 0);
      for (int i = 0; i < before; i++) {
         manager.cancel(alarm(i));
      }
      // commit writes synchronously, so the new count is stored before any alarm is set. For
      // example, 4 alarms set before and 2 entries now cancels codes 0 to 3 and sets codes 0 and
      // 1.
      alarms.edit().putInt("count", entries.size()).commit();
      long now = System.currentTimeMillis();
      for (int i = 0; i < entries.size(); i++) {
         // RTC_WAKEUP uses wall-clock time and wakes the device; setAndAllowWhileIdle also fires
         // in Doze and goes off once, without repeating.
         manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, ((ReminderTimes.Entry) entries.get(i)).nextAfter(now), alarm(i));
      }
   }

   /** The broadcast of alarm i; its request code keeps it apart from the others. */
   private PendingIntent alarm(int requestCode) {
      Intent intent = new Intent(ACTION_REMIND).setClass(context, ReminderReceiver.class);
      return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
   }
}
