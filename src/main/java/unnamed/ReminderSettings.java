/*
 * An immutable reminder choice. fallbackOf keeps the same days Set and times string but sets
 * enabled to false.
 */
package unnamed;

import java.util.Set;

/** The stored reminder choice: weekday names (周一..周日), the "HH:mm" time list and whether it is on. */
public final class ReminderSettings {
   public final Set days;
   public final String times;
   public final boolean enabled;

   public ReminderSettings(Set days, String times, boolean enabled) {
      this.days = days;
      this.times = times;
      this.enabled = enabled;
   }

   /** The same days and times, turned off: what a failed save leaves stored. */
   public static ReminderSettings fallbackOf(ReminderSettings settings) {
      return new ReminderSettings(settings.days, settings.times, false);
   }
}
