/*
 * A callback that ResultFlow calls once per emitted result, in subscription order.
 */
package unnamed;

/** Receives each AuthResult that the ResultFlow it is subscribed to emits. */
public interface Listener {
    void onResult(AuthResult result);
}
