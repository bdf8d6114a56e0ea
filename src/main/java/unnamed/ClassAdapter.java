/*
 * Rejects a Class value outright, so one is never written.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** Adapter for Class, which has no JSON form: writing one fails. */
public final class ClassAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // The message names the class, e.g. "java.lang.String", to show which value was reached.
        throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + ((Class) value).getName() + ". Forgot to register a type adapter?");
    }
}
