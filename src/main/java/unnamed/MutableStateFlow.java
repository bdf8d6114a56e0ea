/*
 * Holds one value in a volatile field, so a write on one thread is seen by readers on others.
 */
package unnamed;

/** A state flow: holds the latest value, which setValue sets. */
public final class MutableStateFlow {
    public volatile Object value;

    public MutableStateFlow(Object initial) {
        this.value = initial;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
