package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Adapter factory for Calendar and GregorianCalendar. The variant number is not used. */
public final class nn implements lv {
    public final kv a;

    public nn(kv adapter, int variant) {
        this.a = adapter;
    }

    @Override
    public final kv a(ff gson, sw type) {
        return type.a == Calendar.class || type.a == GregorianCalendar.class ? a : null;
    }
}
