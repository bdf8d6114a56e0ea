/*
 * Loads the Unsafe singleton once by reflection and writes object fields at raw offsets through
 * it.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Direct reads and writes of object fields by offset, through sun.misc.Unsafe. */
public final class UnsafeAccess {
    public static final Unsafe memory = load();

    private UnsafeAccess() {
    }

    private static Unsafe load() {
        try {
            // theUnsafe is the private static field holding the singleton; setAccessible opens it,
            // and get(null) reads it as a static.
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void putObject(long offset, Object target, Object value) {
        memory.putObject(target, offset, value);
    }
}
