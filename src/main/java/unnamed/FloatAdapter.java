package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** Float adapter: written as a Float, so no double digits appear. */
public final class FloatAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        Number number = (Number) value;
        out.value(number instanceof Float ? number : Float.valueOf(number.floatValue()));
    }
}
