package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarDisplayFeature;
import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarWindowLayoutInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The window backend over the device's sidecar (SidecarCompat): registers activities' windows with it
 * and turns the sidecar's layouts into the app's, dropping display features that fail the checks.
 */
public final class ss implements db, SidecarInterface.SidecarCallback {
    public static final cg f = new cg("SidecarAdapter");
    public final SidecarInterface a;
    public final HashMap<IBinder, Activity> g = new HashMap<>();
    public to h;

    public ss(Context context) {
        this.a = qs.a(context);
    }

    /** The window token of the activity, or null while its window has none. */
    public static IBinder e(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        return attributes != null ? attributes.token : null;
    }

    /** Unregisters the activity's window. */
    public final void b(Activity activity) {
        IBinder token = e(activity);
        if (token == null) {
            return;
        }
        this.a.onWindowLayoutChangeListenerRemoved(token);
        this.g.remove(token);
    }

    /** Registers the activity's window and reports its current layout. */
    public final void c(IBinder token, Activity activity) {
        this.g.put(token, activity);
        this.a.onWindowLayoutChangeListenerAdded(token);
        if (this.h != null) {
            this.h.a(activity, i(activity, this.a.getWindowLayoutInfo(token)));
        }
    }

    public final void d(to callback) {
        this.h = callback;
        this.a.setSidecarCallback(this);
    }

    @Override
    public final void onWindowLayoutChanged(IBinder windowToken, SidecarWindowLayoutInfo newLayout) {
        Activity activity = this.g.get(windowToken);
        if (activity != null && this.h != null) {
            this.h.a(activity, i(activity, newLayout));
        }
    }

    /** The app's layout for the sidecar's; a closed or unknown posture has no features to report. */
    public final sz i(Activity activity, SidecarWindowLayoutInfo info) {
        ArrayList features = new ArrayList();
        int posture = this.a.getDeviceState().posture;
        if (info == null || info.displayFeatures == null
                || (posture != SidecarDeviceState.POSTURE_OPENED && posture != SidecarDeviceState.POSTURE_HALF_OPENED)) {
            return new sz(features);
        }
        Rect window = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        for (SidecarDisplayFeature feature : info.displayFeatures) {
            Rect rect = feature.getRect();
            int type = feature.getType();
            Object checked = new FilteredValue(feature, 1, f)
                    .v("Type must be either TYPE_FOLD or TYPE_HINGE",
                            value -> type == SidecarDisplayFeature.TYPE_FOLD || type == SidecarDisplayFeature.TYPE_HINGE)
                    .v("Feature bounds must not be 0", value -> rect.width() != 0 || rect.height() != 0)
                    .v("TYPE_FOLD must have 0 area",
                            value -> type != SidecarDisplayFeature.TYPE_FOLD || rect.width() == 0 || rect.height() == 0)
                    .v("Feature must span the window",
                            value -> rect.width() == window.width() || rect.height() == window.height())
                    .e();
            if (checked != null) {
                features.add(new FoldingFeature(new j4(rect), type, posture == SidecarDeviceState.POSTURE_HALF_OPENED));
            }
        }
        return new sz(features);
    }
}
