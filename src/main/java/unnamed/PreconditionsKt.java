/*
 * Holds static precondition helpers; error never returns normally, so code after a call to it is
 * unreachable.
 */
package unnamed;

public abstract class PreconditionsKt {
    /** Kotlin's error(): always throws IllegalStateException with the message. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
