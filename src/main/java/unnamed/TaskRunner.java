/*
 * Re-applies the reminder schedule from stored settings while holding ReminderController.lock. It
 * first checks the stored policy flag, then gives the notifier the parsed times when reminders are
 * on, or an empty list when they are off.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/** Applies the stored reminder schedule again (applyReminders, restoreReminders, a fired alarm). */
public final class TaskRunner {
   public final ReminderController controller;

   public TaskRunner(ReminderController controller) {
      this.controller = controller;
   }

   /** Schedules the stored entries when reminders are on and the policy agreed; otherwise clears. */
   public final void execute() {
      ReminderController rc = this.controller;
      synchronized (ReminderController.lock) {
         // A missing flag reads as false, so nothing is scheduled until true is stored.
         if (!rc.settingsStore.prefs.getBoolean("has_agreed_privacy_policy", false)) {
            rc.onPrivacyNotAgreed();
            return;
         }
         ReminderSettings settings = rc.settingsStore.getReminderSettings();
         rc.notifier.schedule(settings.enabled ? ReminderTimes.parse(settings.times, settings.days) : CollectionsKt.emptyList());
      }
   }
}
