/*
 * A registration tied to a ResultFlow: unregister removes its listener from the owner's listeners,
 * while onClose does nothing and leaves the listener in place.
 */
package unnamed;

public final class ListenerHandle implements Registration {
    public final ResultFlow owner;
    public final Listener listener;

    @Override
    public final void unregister() {
        this.owner.listeners.remove(this.listener);
    }

    @Override
    public final void onClose() {
    }

    public ListenerHandle(ResultFlow owner, Listener listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
