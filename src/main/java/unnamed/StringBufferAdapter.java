/*
 * Writes a StringBuffer as its toString text; a null value reaches the JsonWriter as a null
 * string.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** StringBuffer adapter: its text. */
public final class StringBufferAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}
