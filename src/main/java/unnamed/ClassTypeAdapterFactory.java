/*
 * Hands out one adapter for one class, by exact match or by subtype.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

/** Adapter factory for one class: variant 0 matches the class exactly, 1 the class and its subtypes. */
public final class ClassTypeAdapterFactory implements TypeAdapterFactory {
    public final Class type;
    public final TypeAdapter typeAdapter;
    public final int variant;

    public ClassTypeAdapterFactory(Class type, TypeAdapter adapter, int variant) {
        this.type = type;
        this.typeAdapter = adapter;
        this.variant = variant;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        // With type Number, variant 0 matches only Number.class while 1 also matches Integer; any
        // variant other than 0 acts as 1.
        boolean matches = variant == 0 ? typeToken.getRawType() == type : type.isAssignableFrom(typeToken.getRawType());
        return matches ? typeAdapter : null;
    }
}
