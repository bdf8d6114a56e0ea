/*
 * Hands its adapter only to Calendar and GregorianCalendar.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.Calendar;
import java.util.GregorianCalendar;

/** Adapter factory for Calendar and GregorianCalendar. The variant number is not used. */
public final class CalendarTypeAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter typeAdapter;

    public CalendarTypeAdapterFactory(TypeAdapter adapter, int variant) {
        this.typeAdapter = adapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        // An exact raw-class match: any other Calendar subclass gets null here.
        return type.getRawType() == Calendar.class || type.getRawType() == GregorianCalendar.class ? typeAdapter : null;
    }
}
