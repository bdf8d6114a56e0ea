/*
 * Exposes the value held by the wrapper base class and clones by delegating to copy().
 */
package unnamed;

public final class ObjectWrapper extends WrapperBase implements ValueSource {
    @Override
    public final WrappedValue getValue() {
        return this.value;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }

    public ObjectWrapper(WrappedValue value) {
        super(value);
    }
}
