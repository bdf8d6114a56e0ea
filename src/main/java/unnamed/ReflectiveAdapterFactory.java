/*
 * Builds an adapter for any non-primitive class from its instance fields, subclass first and then
 * each superclass. Each field is bound with its record accessor when the declaring class is a
 * record.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Adapter factory for any other class: a DelegatingWrapper over the class's fields, its own
 * first, then its superclasses'. Static, transient and synthetic fields are left out.
 */
public final class ReflectiveAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        Class raw = type.getRawType();
        if (raw.isPrimitive()) {
            // Primitives get null, so Gson's other factories handle them. Every other type gets an
            // adapter here, and Gson uses the first factory that returns one.
            return null;
        }
        ArrayList<BoundField> fields = new ArrayList<>();
        // The walk stops below Object, or at null for types without a superclass, such as
        // interfaces.
        for (Class declaring = raw; declaring != null && declaring != Object.class; declaring = declaring.getSuperclass()) {
            for (Field field : declaring.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || field.isSynthetic()) {
                    continue;
                }
                fields.add(new BoundField(gson, field, ReflectionHelper.RECORD_HELPER.getAccessor(declaring, field)));
            }
        }
        return new DelegatingWrapper(new FieldsData(fields));
    }
}
