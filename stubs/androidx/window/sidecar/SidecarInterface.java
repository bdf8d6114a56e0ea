// Stands in for the device's window sidecar: it keeps the windows registered with it and reports
// to them the display features and posture that the host's part sets, as a foldable device would.
package androidx.window.sidecar;

import android.os.IBinder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SidecarInterface {
    /** The window tokens that listen for layout changes. */
    public final Set<IBinder> windows = new LinkedHashSet<>();
    private SidecarCallback callback;
    private List<SidecarDisplayFeature> features = new ArrayList<>();
    private int posture = SidecarDeviceState.POSTURE_OPENED;

    public interface SidecarCallback {
        void onWindowLayoutChanged(IBinder windowToken, SidecarWindowLayoutInfo newLayout);
    }

    public void setSidecarCallback(SidecarCallback callback) {
        this.callback = callback;
    }

    /**
     * The token is ignored and every window gets a copy of the same list, while the library's
     * interface reports the features within the given window.
     */
    public SidecarWindowLayoutInfo getWindowLayoutInfo(IBinder windowToken) {
        SidecarWindowLayoutInfo info = new SidecarWindowLayoutInfo();
        info.displayFeatures = new ArrayList<>(features);
        return info;
    }

    public SidecarDeviceState getDeviceState() {
        SidecarDeviceState state = new SidecarDeviceState();
        state.posture = posture;
        return state;
    }

    public void onWindowLayoutChangeListenerAdded(IBinder windowToken) {
        windows.add(windowToken);
    }

    public void onWindowLayoutChangeListenerRemoved(IBinder windowToken) {
        windows.remove(windowToken);
    }

    /** Host's part: the device folds or unfolds; each listening window gets its new layout. */
    public void setLayout(int posture, List<SidecarDisplayFeature> features) {
        this.posture = posture;
        this.features = new ArrayList<>(features);
        for (IBinder window : new ArrayList<>(windows)) {
            if (callback != null) {
                callback.onWindowLayoutChanged(window, getWindowLayoutInfo(window));
            }
        }
    }
}
