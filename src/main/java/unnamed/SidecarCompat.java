/*
 * Bridges the device's window sidecar to the app's layout reporting. Activities are registered by
 * window token and kept in a map, so the sidecar's token-based callbacks can find the activity.
 * Every layout the sidecar gives, on registration or on change, is translated and passed to
 * extensionCallback. Translation keeps display features only while the device is opened or
 * half-opened, and only those that pass four shape checks against the window bounds.
 */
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
 * The window backend over the device's sidecar: registers activities' windows with it
 * and turns the sidecar's layouts into the app's, dropping display features that fail the checks.
 */
public final class SidecarCompat implements ExtensionInterfaceCompat, SidecarInterface.SidecarCallback {
    public static final TaggedLogger logger = new TaggedLogger("SidecarAdapter");
    public final SidecarInterface sidecar;
    /**
     * Maps each window token to its activity. register adds an entry and listener removal drops
     * it; callbacks for tokens not in the map are ignored.
     */
    public final HashMap<IBinder, Activity> windowListenerRegisteredContexts = new HashMap<>();
    public ExtensionListenerImpl extensionCallback;

    public SidecarCompat(Context context) {
        this.sidecar = SidecarLoader.getSidecarImpl(context);
    }

    /** The window token of the activity, or null while its window has none. */
    public static IBinder getActivityWindowToken(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        // Without a window or its attributes there is no token, and
        // onWindowLayoutChangeListenerRemoved then returns early.
        return attributes != null ? attributes.token : null;
    }

    /** Unregisters the activity's window. */
    public final void onWindowLayoutChangeListenerRemoved(Activity activity) {
        IBinder token = getActivityWindowToken(activity);
        if (token == null) {
            return;
        }
        this.sidecar.onWindowLayoutChangeListenerRemoved(token);
        this.windowListenerRegisteredContexts.remove(token);
    }

    /** Registers the activity's window and reports its current layout. */
    public final void register(IBinder token, Activity activity) {
        // The map entry goes in before the sidecar is told, so a callback for this token during
        // that call already finds the activity.
        this.windowListenerRegisteredContexts.put(token, activity);
        this.sidecar.onWindowLayoutChangeListenerAdded(token);
        // With no callback set yet, the window is still registered, but no layout is reported.
        if (this.extensionCallback != null) {
            this.extensionCallback.onWindowLayoutChanged(activity, translate(activity, this.sidecar.getWindowLayoutInfo(token)));
        }
    }

    public final void setExtensionCallback(ExtensionListenerImpl callback) {
        this.extensionCallback = callback;
        // The field is set before this object is handed to the sidecar, so the callbacks that
        // follow see it.
        this.sidecar.setSidecarCallback(this);
    }

    @Override
    public final void onWindowLayoutChanged(IBinder windowToken, SidecarWindowLayoutInfo newLayout) {
        Activity activity = this.windowListenerRegisteredContexts.get(windowToken);
        if (activity != null && this.extensionCallback != null) {
            this.extensionCallback.onWindowLayoutChanged(activity, translate(activity, newLayout));
        }
    }

    /** The app's layout for the sidecar's; a closed or unknown posture has no features to report. */
    public final WindowLayoutInfo translate(Activity activity, SidecarWindowLayoutInfo info) {
        ArrayList features = new ArrayList();
        // The posture is read once per translation and applies to every feature in it.
        int posture = this.sidecar.getDeviceState().posture;
        if (info == null || info.displayFeatures == null
                || (posture != SidecarDeviceState.POSTURE_OPENED && posture != SidecarDeviceState.POSTURE_HALF_OPENED)) {
            return new WindowLayoutInfo(features);
        }
        Rect window = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        for (SidecarDisplayFeature feature : info.displayFeatures) {
            Rect rect = feature.getRect();
            int type = feature.getType();
            // The four checks are: the type is fold or hinge; the rect is not 0 by 0; a fold has
            // zero width or height; and the rect's width or height equals the window's. With a
            // 1080x2400 window, a fold at (540,0,540,2400) passes, a hinge at (528,0,552,2400)
            // passes because its height spans the window, and a 100x100 hinge fails the last
            // check.
            Object checked = new FilteredValue(feature, 1, logger)
                    .require("Type must be either TYPE_FOLD or TYPE_HINGE",
                            value -> type == SidecarDisplayFeature.TYPE_FOLD || type == SidecarDisplayFeature.TYPE_HINGE)
                    .require("Feature bounds must not be 0", value -> rect.width() != 0 || rect.height() != 0)
                    .require("TYPE_FOLD must have 0 area",
                            value -> type != SidecarDisplayFeature.TYPE_FOLD || rect.width() == 0 || rect.height() == 0)
                    .require("Feature must span the window",
                            value -> rect.width() == window.width() || rect.height() == window.height())
                    .compute();
            // A feature is kept only when compute gives non-null. The third FoldingFeature
            // argument is true only when the device is half-opened.
            if (checked != null) {
                features.add(new FoldingFeature(new Bounds(rect), type, posture == SidecarDeviceState.POSTURE_HALF_OPENED));
            }
        }
        return new WindowLayoutInfo(features);
    }
}
