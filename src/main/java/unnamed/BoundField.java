/*
 * Each BoundField writes one member of an object. It reads the value through a record accessor
 * when one is given, otherwise straight from the field. It skips a value that is the object
 * itself, writes the field's Java name, and hands the value to the adapter for the field's
 * declared type.
 */
package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One field a reflective adapter writes: a member named as the field, its value read from the
 * field or, for a record, through the component's accessor, and written by its type's adapter.
 */
public final class BoundField {
    public final Gson gson;
    public final Field field;
    public final Method accessor;
    private TypeAdapter typeAdapter;

    public BoundField(Gson gson, Field field, Method accessor) {
        this.gson = gson;
        this.field = field;
        this.accessor = accessor;
        // Made accessible once, here, so private fields and accessors can be read on every write.
        ReflectionHelper.makeAccessible(accessor != null ? accessor : field);
    }

    public final void write(JsonWriter out, Object source) throws IOException, IllegalAccessException {
        Object value;
        if (accessor != null) {
            try {
                value = accessor.invoke(source);
            } catch (InvocationTargetException e) {
                // An exception thrown inside the accessor is rethrown with the accessor named and
                // the original as cause.
                throw new JsonParseException("Accessor " + accessor + " threw exception", e.getCause());
            }
        } else {
            value = field.get(source);
        }
        if (value == source) {
            // a field holding its own object would write forever
            return;
        }
        // The member name is always the Java field name; nothing here renames it.
        out.name(field.getName());
        if (typeAdapter == null) {
            // looked up on first use, so a class whose fields refer back to it does not loop
            typeAdapter = gson.getAdapter(TypeToken.get(field.getGenericType()));
        }
        // The adapter follows the field's declared generic type, not the value's runtime class: a
        // field declared Object gets Object's adapter.
        typeAdapter.write(out, value);
    }
}
