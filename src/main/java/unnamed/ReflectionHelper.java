/*
 * Shared reflection helpers for the mapper: one RecordHelper instance, and a way to open members
 * to reflection.
 */
package unnamed;

import com.google.gson.JsonParseException;
import java.lang.reflect.AccessibleObject;

/** Reflection helpers of the mapper; RECORD_HELPER is its record support. */
public abstract class ReflectionHelper {
    public static final RecordHelper RECORD_HELPER = new RecordHelper();

    /** Makes a field or method accessible, or fails saying which one could not be. */
    public static void makeAccessible(AccessibleObject member) {
        try {
            member.setAccessible(true);
        } catch (Exception e) {
            throw new JsonParseException("Failed making " + member + " accessible; either increase its visibility or write a custom TypeAdapter for its declaring type.", e);
        }
    }
}
