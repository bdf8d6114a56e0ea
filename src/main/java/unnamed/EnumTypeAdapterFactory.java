package unnamed;

import com.google.gson.reflect.TypeToken;

/** Adapter factory for enum types (a constant with a body is a subclass of its enum). */
public final class EnumTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        Class raw = type.getRawType();
        return Enum.class.isAssignableFrom(raw) && raw != Enum.class ? new EnumAdapter() : null;
    }
}
