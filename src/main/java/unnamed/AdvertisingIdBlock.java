/*
 * Sleeps for TIMEOUT_MILLIS and then reports the advertising id with status "timeout" and no OAID.
 * AdvertisingIdRunnable interrupts it by cancelling its job once the provider answers. invoke
 * copies the block with the given continuation through create and runs it at once. The copy
 * carries the same reporter, deferred and androidId, so both paths report against the same
 * deferred.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;

/** The advertising id's timeout: reports status "timeout" unless the OAID answer came first. */
public final class AdvertisingIdBlock extends ContinuationBase implements SuspendFunction2 {
    /**
     * Milliseconds; Thread.sleep holds the dispatcher thread for the whole wait.
     */
    public static final long TIMEOUT_MILLIS = 3000;
    public final AdvertisingIdReporter reporter;
    public final CompletableDeferred deferred;
    public final String androidId;

    public AdvertisingIdBlock(AdvertisingIdReporter reporter, CompletableDeferred deferred, String androidId, Continuation continuation) {
        super(continuation);
        this.reporter = reporter;
        this.deferred = deferred;
        this.androidId = androidId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdvertisingIdBlock) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new AdvertisingIdBlock(reporter, deferred, androidId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // The timeout fires only if the full 3000 ms pass without an interrupt.
            Thread.sleep(TIMEOUT_MILLIS);
        } catch (InterruptedException cancelled) {
            // the answer came first and cancelled the timeout
            return Unit.INSTANCE;
        }
        // No OAID arrived, so null is passed for it; the androidId still goes with the report.
        AdvertisingIdReporter.reportAdvertisingId(deferred, androidId, null, "timeout");
        return Unit.INSTANCE;
    }
}
