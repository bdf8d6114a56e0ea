/*
 * Call shape of a two-argument coroutine body: the scope first, then the continuation.
 */
package unnamed;

/** A coroutine body started with a scope and a completion; returns the body's value. */
public interface SuspendFunction2 {
    Object invoke(Object scope, Object continuation);
}
