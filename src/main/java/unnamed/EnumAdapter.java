package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** Enum adapter: writes a constant by its name; FACTORY is the enum adapter factory. */
public final class EnumAdapter extends TypeAdapter {
    public static final EnumTypeAdapterFactory FACTORY = new EnumTypeAdapterFactory();

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(value == null ? null : ((Enum) value).name());
    }
}
