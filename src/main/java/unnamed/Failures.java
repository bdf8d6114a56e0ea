package unnamed;

/** Argument failures: each throws IllegalArgumentException with its message. */
public final class Failures {
    private Failures() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The message is the prefix followed by the offending value. */
    public static void failWithValue(String value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }
}
