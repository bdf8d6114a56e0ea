/*
 * launch schedules its block on the scope's dispatcher and returns the job at once.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.ResultKt;

/** Coroutine builders. */
public final class BuildersKt {
    /**
     * Runs block on the scope's dispatcher and returns its job. mask is Kotlin's default-argument
     * mask (3: the default context and start). An error the body throws, other than a cancellation,
     * is handed to each ServiceRegistry service.
     */
    public static Job launch(CoroutineScope scope, SuspendFunction2 block, int mask) {
        Job job = new Job(true);
        ContextElementBase context = scope.getCoroutineContext();
        context.dispatch(() -> {
            // If the job cannot be entered, the block never runs.
            if (!job.enter()) {
                return;
            }
            try {
                // The block gets a null continuation; what it returns completes the job.
                job.leave(block.invoke(scope, null));
            } catch (Throwable e) {
                // The failure is recorded on the job before any service is told of it.
                job.leave(ResultKt.createFailure(e));
                // A cancellation is an expected end, so it is not passed to the services.
                if (!(e instanceof CancellationException)) {
                    for (Object service : ServiceRegistry.services) {
                        ((DefaultServiceProvider) service).handleException(context, e);
                    }
                }
            }
        });
        return job;
    }
}
