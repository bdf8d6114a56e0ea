/*
 * Makes a value once, on first demand, and caches it.
 */
package unnamed;

import java.util.function.Supplier;

/** Creates its value on the first get() and hands out the same one after that. */
public final class LazyHolder {
    private Supplier<Object> factory;
    private Object value;

    public LazyHolder(Supplier<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        // A null factory marks the value as made, and a null result is cached too. If the factory
        // throws, it is kept, so the next get() tries again.
        if (factory != null) {
            value = factory.get();
            factory = null;
        }
        return value;
    }
}
