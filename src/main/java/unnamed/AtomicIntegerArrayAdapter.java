/*
 * Writes an AtomicIntegerArray as a JSON array of its int values, in index order.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicIntegerArray;

/** AtomicIntegerArray adapter: an array of its values. */
public final class AtomicIntegerArrayAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        AtomicIntegerArray array = (AtomicIntegerArray) value;
        out.beginArray();
        // Each element is read on its own, so writes made during serialization can leave old and
        // new values side by side in one array.
        for (int i = 0, length = array.length(); i < length; i++) {
            out.value(array.get(i));
        }
        out.endArray();
    }
}
