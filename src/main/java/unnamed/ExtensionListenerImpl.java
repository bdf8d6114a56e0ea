package unnamed;

import android.app.Activity;

/** The backend's callback: hands an activity's new window layout to the tracker's consumers of it. */
public final class ExtensionListenerImpl {
    /** Which callback this is; 11 is the window-layout tracker's. */
    public final int id;
    public final Object tracker;

    public ExtensionListenerImpl(int id, Object tracker) {
        this.id = id;
        this.tracker = tracker;
    }

    public final void onWindowLayoutChanged(Activity activity, WindowLayoutInfo layout) {
        for (Object obj : ((WindowLayoutTracker) this.tracker).listeners) {
            WindowLayoutChangeCallbackWrapper registration = (WindowLayoutChangeCallbackWrapper) obj;
            if (registration.activity.equals(activity)) {
                registration.lastInfo = layout;
                registration.executor.execute(() -> registration.callback.accept(layout));
            }
        }
    }
}
