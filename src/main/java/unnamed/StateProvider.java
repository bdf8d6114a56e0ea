/*
 * Lets callers read a held State without knowing what holds it.
 */
package unnamed;

/** Gives the state it holds. */
public interface StateProvider {
    State getState();
}
