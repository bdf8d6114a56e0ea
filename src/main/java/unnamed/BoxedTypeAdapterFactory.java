/*
 * Hands out one adapter for both the primitive and the boxed form of a type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

/** Adapter factory for a primitive class and its boxed class. */
public final class BoxedTypeAdapterFactory implements TypeAdapterFactory {
    public final Class unboxed;
    public final Class boxed;
    public final TypeAdapter typeAdapter;

    public BoxedTypeAdapterFactory(Class primitive, Class boxed, TypeAdapter adapter) {
        this.unboxed = primitive;
        this.boxed = boxed;
        this.typeAdapter = adapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        // Compares raw types exactly, e.g. int.class or Integer.class; for any other type it
        // returns null, meaning it does not handle it.
        return type.getRawType() == unboxed || type.getRawType() == boxed ? typeAdapter : null;
    }
}
