/*
 * Writes an AtomicBoolean as JSON true or false, read once at write time, so later changes are not
 * in the output.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** AtomicBoolean adapter: its current value. */
public final class AtomicBooleanAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(((AtomicBoolean) value).get());
    }
}
