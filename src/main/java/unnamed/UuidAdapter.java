/*
 * Writes a UUID as its toString text, the hyphenated 8-4-4-4-12 hex form; null passes through as
 * null.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** UUID adapter: its text form. */
public final class UuidAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}
