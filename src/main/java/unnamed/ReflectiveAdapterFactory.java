package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Adapter factory for any other class: a DelegatingWrapper over the class's fields, its own
 * first, then its superclasses'. Static, transient and synthetic fields are left out.
 */
public final class ReflectiveAdapterFactory implements lv {
    @Override
    public final kv a(ff gson, sw type) {
        Class raw = type.a;
        if (raw.isPrimitive()) {
            return null;
        }
        ArrayList<pq> fields = new ArrayList<>();
        for (Class declaring = raw; declaring != null && declaring != Object.class; declaring = declaring.getSuperclass()) {
            for (Field field : declaring.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || field.isSynthetic()) {
                    continue;
                }
                fields.add(new pq(gson, field, oq.a.a(declaring, field)));
            }
        }
        return new DelegatingWrapper(new sq(fields));
    }
}
