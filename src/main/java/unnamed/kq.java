package unnamed;

/** Makes Kotlin reflection's view of a Java class. */
public final class kq {
    private kq() {
    }

    public static ClassReference a(Class jClass) {
        return new ClassReference(jClass);
    }
}
