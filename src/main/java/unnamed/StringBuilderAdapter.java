/*
 * Writes a StringBuilder as its toString text; a null value reaches the JsonWriter as a null
 * string.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** StringBuilder adapter: its text. */
public final class StringBuilderAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}
