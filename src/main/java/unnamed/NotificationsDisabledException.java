/*
 * Carries a fixed user-facing Chinese message that asks the user to enable notifications in system
 * settings before turning on study reminders.
 */
package unnamed;

/** Reminders were asked for while the app may not post notifications; they were saved turned off. */
public final class NotificationsDisabledException extends IllegalStateException {
   public NotificationsDisabledException() {
      super("通知已关闭，请在系统设置中开启通知后再打开学习提醒");
   }
}
