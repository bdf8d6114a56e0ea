/*
 * Writes a Boolean as JSON true, false, or null when the value is null.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** Boolean adapter. */
public final class BooleanAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((Boolean) value);
    }
}
