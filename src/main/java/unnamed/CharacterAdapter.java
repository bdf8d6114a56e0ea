/*
 * Writes a Character as a one-character JSON string.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** Character adapter: a one-character string. */
public final class CharacterAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // Null writes JSON null, since a null String is written as null.
        out.value(value == null ? null : String.valueOf(value));
    }
}
