/*
 * Requests the OAID and, in the provider's callback, reports the answer and then cancels
 * timeoutJob. That cancellation stops the AdvertisingIdBlock's pending "timeout" report when the
 * answer lands first.
 */
package unnamed;

import oaid.OaidProvider;

/** Asks the OAID provider for the id and reports its answer, cancelling the timeout. */
public final class AdvertisingIdRunnable implements Runnable {
    public final Job timeoutJob;
    public final CompletableDeferred deferred;
    public final String androidId;

    public AdvertisingIdRunnable(Job timeoutJob, CompletableDeferred deferred, String androidId) {
        this.timeoutJob = timeoutJob;
        this.deferred = deferred;
        this.androidId = androidId;
    }

    @Override
    public final void run() {
        OaidProvider.request((oaid, status) -> {
            AdvertisingIdReporter.reportAdvertisingId(deferred, androidId, oaid, status);
            // Cancelled after reporting, so the real answer is already handed over before the
            // timeout is stopped.
            timeoutJob.cancel(null);
        });
    }
}
