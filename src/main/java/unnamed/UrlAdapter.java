/*
 * Writes a URL as the text from toExternalForm; a null URL reaches JsonWriter as a null string.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.URL;

/** URL adapter: its external form. */
public final class UrlAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(value == null ? null : ((URL) value).toExternalForm());
    }
}
