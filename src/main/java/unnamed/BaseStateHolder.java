/*
 * Gives subclasses a cloneable holder whose copy gets its own copy of the state, so changing one
 * holder's state never touches the other.
 */
package unnamed;

/** Base of the state holders: holds a state and copies itself over a copy of that state. */
public abstract class BaseStateHolder implements Cloneable {
    public State state;

    public BaseStateHolder(State state) {
        this.state = state;
    }

    /** A holder of the same class over a copy of this holder's state. */
    public final BaseStateHolder copyState() {
        try {
            // super.clone copies every field shallowly; replacing state afterwards is what keeps
            // the two holders from sharing one state object.
            BaseStateHolder copy = (BaseStateHolder) super.clone();
            copy.state = this.state.copy();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
