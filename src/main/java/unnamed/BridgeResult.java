/*
 * Holds a bridge outcome; MainActivity checks error first, and a non-null error means failure
 * whatever value holds.
 */
package unnamed;

/** What a bridge call ended with: its value, or the error it threw. */
public final class BridgeResult {
    public final Object value;
    public final Throwable error;

    public BridgeResult(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
