package unnamed;

import android.util.Log;

/** The handler of errors that launched coroutines leave uncaught: it logs them. */
public final class DefaultServiceProvider {
    public void handleException(ContextElementBase context, Throwable exception) {
        Log.e("DefaultServiceProvider", "Uncaught exception in a coroutine on " + context, exception);
    }
}
