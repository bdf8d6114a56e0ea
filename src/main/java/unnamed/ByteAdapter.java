/*
 * Writes any Number as a JSON whole number, or null.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** Byte adapter: a whole number; the short, integer and long adapters write the same way. */
public class ByteAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // Widened to long, so every integral type writes exactly; a fractional Number is cut
            // toward zero, e.g. 2.7 writes 2.
            out.value(((Number) value).longValue());
        }
    }
}
