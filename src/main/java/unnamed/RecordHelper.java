/*
 * Finds the accessor method of a record component, so that the reflective adapter reads records
 * through it.
 */
package unnamed;

import com.google.gson.JsonParseException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Record support of the reflective adapter: a record component is read through its accessor. */
public final class RecordHelper {
    /** The accessor of a record's component field, or null when the class is not a record. */
    public final Method getAccessor(Class raw, Field field) {
        if (!raw.isRecord()) {
            return null;
        }
        try {
            // getMethod finds only public methods named as the field, so component x of a record
            // is read by x(). When none is found, a JsonParseException is thrown.
            return raw.getMethod(field.getName());
        } catch (NoSuchMethodException e) {
            throw new JsonParseException("Failed to find accessor of record component " + field.getName(), e);
        }
    }
}
