/*
 * Bundles an activity, the consumer listening to its window layout, the executor the consumer is
 * told through, and the last layout it received.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Consumer;
import android.app.Activity;

/** One consumer's registration for an activity's window layout, with the last layout it was given. */
public final class WindowLayoutChangeCallbackWrapper {
    public final Activity activity;
    public final Consumer callback;
    /**
     * The only mutable field, null right after construction.
     */
    public WindowLayoutInfo lastInfo;
    public final Executor executor;

    public WindowLayoutChangeCallbackWrapper(Activity activity, Executor executor, Consumer consumer) {
        this.activity = activity;
        this.executor = executor;
        this.callback = consumer;
    }
}
