/*
 * A handle for ending a subscription; ResultFlow.request calls unregister in a finally block.
 */
package unnamed;

/** A subscription: unregister() ends it; onClose() is told when its owner closes. */
public interface Registration {
    void unregister();

    void onClose();
}
