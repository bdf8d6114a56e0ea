/*
 * Writes any Number through JsonWriter as given, so a BigDecimal keeps all its digits instead of
 * passing through a double.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** BigDecimal adapter: the number as it is. */
public class BigDecimalAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((Number) value);
    }
}
