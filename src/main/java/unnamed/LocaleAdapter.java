/*
 * Writes a value as its toString text; for example, a Locale for Chinese in China comes out as
 * "zh_CN", and null is written as JSON null.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** Locale adapter: its text form (language_COUNTRY_variant). */
public final class LocaleAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}
