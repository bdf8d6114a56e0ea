package unnamed;

/** A value carried by a wrapper. */
public interface WrappedValue {
}
