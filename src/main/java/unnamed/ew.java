package unnamed;

import java.io.IOException;
import java.util.Calendar;

/** Calendar adapter: an object of year, month, dayOfMonth, hourOfDay, minute and second. */
public final class ew extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        if (value == null) {
            out.i();
            return;
        }
        Calendar calendar = (Calendar) value;
        out.c();
        out.h("year");
        out.o(calendar.get(Calendar.YEAR));
        out.h("month");
        out.o(calendar.get(Calendar.MONTH));
        out.h("dayOfMonth");
        out.o(calendar.get(Calendar.DAY_OF_MONTH));
        out.h("hourOfDay");
        out.o(calendar.get(Calendar.HOUR_OF_DAY));
        out.h("minute");
        out.o(calendar.get(Calendar.MINUTE));
        out.h("second");
        out.o(calendar.get(Calendar.SECOND));
        out.f();
    }
}
