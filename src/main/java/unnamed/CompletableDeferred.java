/*
 * A Job that completes with one value. Waiting threads block on its monitor until the state stops
 * being incomplete, then get that value or the failure it holds. Later complete calls return false
 * and leave the value as it is.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.ResultKt;

/** A deferred value: the first complete(value) completes it, and await waits for that value. */
public final class CompletableDeferred extends Job {
    public CompletableDeferred(boolean active) {
        super(active);
    }

    /** Completes with value; false, changing nothing, when it was already completed. */
    public final boolean complete(Object value) {
        return makeCompleting(value);
    }

    /** Waits for the value and returns it; throws the cause when the deferred was cancelled. */
    public final Object await(Continuation continuation) {
        Object result;
        synchronized (this) {
            // Rechecks after every wake, since wait can return while the state is still
            // incomplete.
            while (state instanceof IncompleteState) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the caller, and the thrown cancellation
                    // keeps the interruption as its cause.
                    Thread.currentThread().interrupt();
                    throw (CancellationException) new CancellationException("Interrupted while waiting").initCause(e);
                }
            }
            result = state;
        }
        // A failed state throws its exception here; any other state is itself the value returned.
        ResultKt.throwOnFailure(result);
        return result;
    }
}
