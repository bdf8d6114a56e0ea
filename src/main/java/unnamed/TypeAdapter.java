/*
 * Base of the JSON writers: subclasses implement write, and nullSafe wraps an adapter once,
 * returning one that is already a NullSafeTypeAdapter as it is.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** A type adapter of the JSON mapper: writes one value of its type. */
public abstract class TypeAdapter {
    public abstract void write(JsonWriter out, Object value) throws IOException;

    /** This adapter in its null-safe form, which writes a null value as JSON null. */
    public final NullSafeTypeAdapter nullSafe() {
        return this instanceof NullSafeTypeAdapter ? (NullSafeTypeAdapter) this : new NullSafeTypeAdapter(this);
    }
}
