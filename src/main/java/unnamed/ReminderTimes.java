/*
 * Turns saved reminder settings into weekly alarm entries and finds each entry's next firing time.
 * parse maps weekday names to Calendar day numbers through entries, checks each item against TIME,
 * and makes one Entry per time and day. nextAfter moves a Calendar to the next matching day and
 * time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** The reminder schedule: weekday names to Calendar days, and the parser of an "HH:mm" list times days. */
public final class ReminderTimes {
   public static final Map entries = MapsKt.mapOf(new Pair[]{
           new Pair("周一", Calendar.MONDAY),
           new Pair("周二", Calendar.TUESDAY),
           new Pair("周三", Calendar.WEDNESDAY),
           new Pair("周四", Calendar.THURSDAY),
           new Pair("周五", Calendar.FRIDAY),
           new Pair("周六", Calendar.SATURDAY),
           new Pair("周日", Calendar.SUNDAY)});
   /**
    * Hours and minutes need two digits each, from 00 to 23 and 00 to 59, so "8:05" and "24:00"
    * both fail.
    */
   private static final Pattern TIME = Pattern.compile("([01]\\d|2[0-3]):([0-5]\\d)");

   /** One alarm of the week: a Calendar day with an hour and a minute. */
   public static final class Entry {
      public final int day;
      public final int hour;
      public final int minute;

      public Entry(int day, int hour, int minute) {
         this.day = day;
         this.hour = hour;
         this.minute = minute;
      }

      /** The first moment after now that falls on this day at this time. */
      public long nextAfter(long now) {
         Calendar at = Calendar.getInstance();
         at.setTimeInMillis(now);
         at.set(Calendar.HOUR_OF_DAY, hour);
         at.set(Calendar.MINUTE, minute);
         at.set(Calendar.SECOND, 0);
         at.set(Calendar.MILLISECOND, 0);
         // Moves forward 0 to 6 days to the wanted weekday: with now a Wednesday (4) and day
         // Monday (2), (2 - 4 + 7) % 7 = 5.
         at.add(Calendar.DAY_OF_MONTH, (day - at.get(Calendar.DAY_OF_WEEK) + 7) % 7);
         // On the same weekday with the time passed, or exactly now, the date moves one week on:
         // at Monday 10:00, an entry for Monday 09:00 gives next Monday 09:00.
         if (at.getTimeInMillis() <= now) {
            at.add(Calendar.DAY_OF_MONTH, 7);
         }
         return at.getTimeInMillis();
      }
   }

   /**
    * Each time of the comma list on each day. Blank items are skipped, so "" gives no entries; a
    * time other than a valid "HH:mm" or an unknown day name throws IllegalArgumentException.
    */
   public static ArrayList parse(String times, Set days) {
      ArrayList calendarDays = new ArrayList();
      for (Object name : days) {
         Object day = entries.get(name);
         // All days are checked before any time, so an unknown name throws even when times is
         // blank.
         if (day == null) {
            throw new IllegalArgumentException("提醒日期无效: " + name);
         }
         calendarDays.add(day);
      }
      ArrayList result = new ArrayList();
      // For example, "08:00, 21:30" with 周一 and 周三 gives four entries, the two 08:00 ones first. A
      // repeated time gives repeated entries, and an empty days set gives none, though the times
      // are still checked.
      for (String item : times.split(",")) {
         String time = item.trim();
         if (time.isEmpty()) {
            continue;
         }
         Matcher matcher = TIME.matcher(time);
         if (!matcher.matches()) {
            throw new IllegalArgumentException("提醒时间格式无效: " + time);
         }
         for (Object day : calendarDays) {
            result.add(new Entry((Integer) day, Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2))));
         }
      }
      return result;
   }
}
