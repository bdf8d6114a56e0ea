/*
 * Writes a Boolean as a JSON string rather than a literal.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** Boolean adapter that writes the value as a string ("true", "false", "null"). */
public final class BooleanAsStringAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // Null becomes the four-letter string "null", not JSON null.
        out.value(value == null ? "null" : value.toString());
    }
}
