/*
 * Writes a Calendar as an object of six fields; time zone and milliseconds are not written, so
 * calendars differing only in those write the same.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Calendar;

/** Calendar adapter: an object of year, month, dayOfMonth, hourOfDay, minute and second. */
public final class CalendarAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        Calendar calendar = (Calendar) value;
        out.beginObject();
        out.name("year");
        out.value(calendar.get(Calendar.YEAR));
        out.name("month");
        // MONTH is zero-based, so January writes 0 and December 11.
        out.value(calendar.get(Calendar.MONTH));
        out.name("dayOfMonth");
        out.value(calendar.get(Calendar.DAY_OF_MONTH));
        out.name("hourOfDay");
        out.value(calendar.get(Calendar.HOUR_OF_DAY));
        out.name("minute");
        out.value(calendar.get(Calendar.MINUTE));
        out.name("second");
        out.value(calendar.get(Calendar.SECOND));
        out.endObject();
    }
}
