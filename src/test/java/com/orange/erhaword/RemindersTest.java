/*
 * Exercises reminder settings through the bridge. saveReminderSettings must refuse without purpose
 * consent, without an agreed privacy policy, with an invalid time or with notifications off, and
 * otherwise it schedules one alarm for each day and time pair. The shadow AlarmManager and
 * NotificationManager let the test count alarms and posted notifications, and the settings
 * SharedPreferences show what was stored. The single test depends on the order of its steps,
 * because each refusal is checked against the alarms and prefs left by the step before it.
 */
package com.orange.erhaword;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.orange.erhaword.domain.service.ReminderReceiver;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
   /**
    * Set at the start of the test; save and error both call through it, so they must not run
    * before Bridge.start.
    */
   private MainActivity a;

   private Object save(String times, boolean consent) {
      return Bridge.call(a, "saveReminderSettings", Map.of("days", List.of("周一", "周三"), "times", times,
            "enabled", true, "purpose_consented", consent));
   }

   /**
    * Returns the message of the BridgeError raised by the save, and fails the test if the save
    * succeeds instead.
    */
   private String error(String times, boolean consent) {
      try {
         save(times, consent);
      } catch (Bridge.BridgeError e) {
         return e.getMessage();
      }
      throw new AssertionError("no error");
   }

   @Test
   public void savesSchedulesAndReminds() throws Exception {
      a = Bridge.start();
      Application app = RuntimeEnvironment.getApplication();
      ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
      ShadowNotificationManager notes = shadowOf(app.getSystemService(NotificationManager.class));
      SharedPreferences prefs = ((ProductApplication) app).getSettingsStore().prefs;

      // With neither consent nor an agreed policy, the consent message is the one returned.
      assertEquals("请先确认学习提醒的后台唤醒用途", error("08:00,21:00", false));
      Bridge.call(a, "agreePrivacyPolicy", Map.of());
      assertEquals(Map.of("days", List.of("周一", "周三"), "times", "08:00,21:00", "enabled", true), save("08:00,21:00", true));
      // Two days times two times gives four alarms, each due within the next seven days of
      // 86,400,000 ms.
      assertEquals(4, alarms.getScheduledAlarms().size());
      long now = System.currentTimeMillis();
      for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
         assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + 7 * 86_400_000L);
      }
      // The rejection message names the offending time.
      assertTrue(error("25:00", true).contains("25:00"));

      // The policy withdrawn: the alarms go and nothing is stored.
      Bridge.call(a, "saveSettings", Map.of("has_agreed_privacy_policy", false));
      assertEquals("请先同意隐私政策", error("07:00", true));
      assertEquals(0, alarms.getScheduledAlarms().size());
      // The refused save left the earlier times stored.
      assertEquals("08:00,21:00", prefs.getString("remind_times", null));

      // Notifications off: stored disabled, no alarm stays.
      Bridge.call(a, "agreePrivacyPolicy", Map.of());
      // Once the policy is agreed again, reapplying the stored settings brings back all four
      // alarms.
      Bridge.call(a, "applyReminders", Map.of());
      assertEquals(4, alarms.getScheduledAlarms().size());
      notes.setNotificationsEnabled(false);
      assertTrue(error("07:00", true).contains("通知"));
      // Unlike the privacy refusal above, this refusal still writes the new time, which is why
      // 07:00 is read back here.
      assertEquals("07:00", prefs.getString("remind_times", null));
      assertFalse(prefs.getBoolean("reminder_enabled", true));
      assertEquals(0, alarms.getScheduledAlarms().size());

      notes.setNotificationsEnabled(true);
      save("08:00,21:00", true);
      // The receiver registered for the remind action; a broadcast sent to ReminderReceiver with
      // any other action must return without going async.
      BroadcastReceiver receiver = shadowOf(app).getReceiversForIntent(new Intent("com.orange.erhaword.ACTION_REMIND")).get(0);
      app.sendBroadcast(new Intent("com.orange.erhaword.OTHER").setClass(app, ReminderReceiver.class));
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(shadowOf(receiver).wentAsync());

      // The alarm fires: the reminder is posted, all four alarms are set again, the broadcast finishes.
      alarms.fireAlarm(alarms.peekNextScheduledAlarm());
      // Firing removes that alarm from the shadow, so three remain until the receiver schedules
      // again.
      assertEquals(3, alarms.getScheduledAlarms().size());
      long deadline = System.currentTimeMillis() + 10_000;
      BroadcastReceiver.PendingResult pending = null;
      // The receiver finishes its work away from the main thread, so the loop idles the main
      // looper and polls until the pending result's future completes, giving up after 10 s.
      while (System.currentTimeMillis() < deadline && (pending == null || !shadowOf(pending).getFuture().isDone())) {
         shadowOf(Looper.getMainLooper()).idle();
         pending = shadowOf(receiver).getOriginalPendingResult();
         Thread.sleep(10);
      }
      assertTrue(shadowOf(pending).getFuture().isDone());
      assertEquals(1, notes.size());
      assertEquals("学习提醒", notes.getAllNotifications().get(0).extras.getString("android.title"));
      assertEquals(4, alarms.getScheduledAlarms().size());
   }
}
