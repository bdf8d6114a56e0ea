package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;

/** Registers an activity's window with the backend once its decor view is attached and has a token. */
public final class rs implements View.OnAttachStateChangeListener {
    public final ss a;
    public final Activity b;

    public rs(ss backend, Activity activity) {
        this.a = backend;
        this.b = activity;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        IBinder token = ss.e(this.b);
        if (token != null) {
            this.a.c(token, this.b);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Only the first attach matters: the listener is gone by the time the view detaches.
    }
}
