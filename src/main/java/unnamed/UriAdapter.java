/*
 * Writes a URI as its ASCII string, with non-ASCII characters percent-encoded; a null URI becomes
 * a null string.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.URI;

/** URI adapter: its ASCII form. */
public final class UriAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(value == null ? null : ((URI) value).toASCIIString());
    }
}
