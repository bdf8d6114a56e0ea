/*
 * Each call wraps the class in a new ClassReference; nothing is cached.
 */
package unnamed;

/** Makes Kotlin reflection's view of a Java class. */
public final class Reflection {
    private Reflection() {
    }

    public static ClassReference getOrCreateKotlinClass(Class jClass) {
        return new ClassReference(jClass);
    }
}
