/*
 * Writes an AtomicInteger as a JSON number, read once at write time, so later changes are not in
 * the output.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/** AtomicInteger adapter: its current value. */
public final class AtomicIntegerAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(((AtomicInteger) value).get());
    }
}
