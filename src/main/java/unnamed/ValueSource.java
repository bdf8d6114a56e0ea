/*
 * Exposes the WrappedValue an implementer carries, through getValue.
 */
package unnamed;

/** Gives the value it wraps. */
public interface ValueSource {
    WrappedValue getValue();
}
