/*
 * One static function that forwards to the MutableStateFlow constructor with the given initial
 * value.
 */
package unnamed;

/** Makes the carried state flows. */
public abstract class StateFlowKt {
    /** A state flow holding the initial value. */
    public static MutableStateFlow MutableStateFlow(Object initial) {
        return new MutableStateFlow(initial);
    }
}
