package unnamed;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

/** Collection adapter: a JSON array of the elements, each by its element type's adapter. */
public final class CollectionAdapter extends kv {
    /** Gives a CollectionAdapter for any Collection type; a raw one has Object elements. */
    public static final lv FACTORY = (gson, type) -> {
        if (!Collection.class.isAssignableFrom(type.a)) {
            return null;
        }
        Type element = type.b instanceof ParameterizedType ? ((ParameterizedType) type.b).getActualTypeArguments()[0] : Object.class;
        return new CollectionAdapter(gson.b(new sw<>(element)));
    };
    public final kv a;

    public CollectionAdapter(kv elementAdapter) {
        this.a = elementAdapter;
    }

    @Override
    public final void b(ai out, Object value) throws IOException {
        if (value == null) {
            out.i();
            return;
        }
        out.b();
        for (Object element : (Collection) value) {
            a.b(out, element);
        }
        out.d();
    }
}
