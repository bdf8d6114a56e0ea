/*
 * Wraps a State for a provider: clone returns copyState() from the base holder, and getState
 * returns the held state itself.
 */
package unnamed;

public final class SerializableStateHolder extends BaseStateHolder implements StateProvider {

    public SerializableStateHolder(State state) {
        super(state);
    }

    @Override
    public final Object clone() {
        return copyState();
    }

    @Override
    public final State getState() {
        return state;
    }
}
