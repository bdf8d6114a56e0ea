/*
 * Writes a String as a JSON string; TypeAdapters pairs it with String.class in STRING_FACTORY.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** String adapter. */
public final class StringAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((String) value);
    }
}
