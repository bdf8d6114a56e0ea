package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;

/** Registers an activity's window with the backend once its decor view is attached and has a token. */
public final class FirstAttachAdapter implements View.OnAttachStateChangeListener {
    public final SidecarCompat sidecarCompat;
    public final Activity activity;

    public FirstAttachAdapter(SidecarCompat backend, Activity activity) {
        this.sidecarCompat = backend;
        this.activity = activity;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        IBinder token = SidecarCompat.getActivityWindowToken(this.activity);
        if (token != null) {
            this.sidecarCompat.register(token, this.activity);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Only the first attach matters: the listener is gone by the time the view detaches.
    }
}
