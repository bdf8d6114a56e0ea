/*
 * Base wrapper around one WrappedValue; copy uses Object.clone, so the result is a shallow copy of
 * the same class sharing the same value.
 */
package unnamed;

/** Base of the wrappers: holds a value and copies itself over the same value. */
public abstract class WrapperBase implements Cloneable {
    public final WrappedValue value;

    public WrapperBase(WrappedValue value) {
        this.value = value;
    }

    /** A wrapper of the same class over this wrapper's value. */
    public final WrapperBase copy() {
        try {
            return (WrapperBase) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
