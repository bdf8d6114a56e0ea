/*
 * Wraps another adapter and handles null itself, so the delegate is only ever called with a
 * non-null value.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** The null-safe form of an adapter: null is written as JSON null, anything else by the adapter. */
public final class NullSafeTypeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // Because null is checked here, a delegate needs no null case of its own.
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}
