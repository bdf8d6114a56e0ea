/*
 * Writes any Collection as a JSON array, in the collection's iteration order, using one adapter
 * resolved for its element type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

/** Collection adapter: a JSON array of the elements, each by its element type's adapter. */
public final class CollectionAdapter extends TypeAdapter {
    /** Gives a CollectionAdapter for any Collection type; a raw one has Object elements. */
    public static final TypeAdapterFactory FACTORY = (gson, type) -> {
        if (!Collection.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        // List<String> picks String's adapter; a raw List, or any type without parameters, picks
        // Object's.
        Type element = type.getType() instanceof ParameterizedType ? ((ParameterizedType) type.getType()).getActualTypeArguments()[0] : Object.class;
        // The element adapter is resolved once, when the factory is asked, not on every write.
        return new CollectionAdapter(gson.getAdapter(TypeToken.get(element)));
    };
    public final TypeAdapter elementAdapter;

    public CollectionAdapter(TypeAdapter elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (Object element : (Collection) value) {
            elementAdapter.write(out, element);
        }
        out.endArray();
    }
}
