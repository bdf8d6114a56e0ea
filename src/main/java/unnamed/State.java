/*
 * Implemented by the states a StateProvider gives out, so holders can duplicate them.
 */
package unnamed;

/** A state kept by a state holder; it can copy itself. */
public interface State {
    State copy();
}
