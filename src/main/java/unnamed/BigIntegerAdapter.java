/*
 * Writes a value to a Gson JsonWriter as a JSON number; the value is cast to BigInteger, so any
 * other type fails with a cast error.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        jsonWriter.value((BigInteger) obj);
    }
}
