package unnamed;

public abstract class q {
    /** Kotlin's error(): always throws IllegalStateException with the message. */
    public static void e(String message) {
        throw new IllegalStateException(message);
    }
}
