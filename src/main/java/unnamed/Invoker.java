package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs a Runnable on the main thread. */
public final class Invoker {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void invoke(Runnable runnable) {
        handler.post(runnable);
    }
}
