package unnamed;

import java.lang.reflect.AccessibleObject;

/** Reflection helpers of the mapper; a is its record support. */
public abstract class oq {
    public static final cq a = new cq();

    /** Makes a field or method accessible, or fails saying which one could not be. */
    public static void b(AccessibleObject member) {
        try {
            member.setAccessible(true);
        } catch (Exception e) {
            throw new vh("Failed making " + member + " accessible; either increase its visibility or write a custom TypeAdapter for its declaring type.", e);
        }
    }
}
