package unnamed;

import android.app.Activity;

/** The backend's callback: hands an activity's new window layout to the tracker's consumers of it. */
public final class to {
    /** Which callback this is; 11 is the window-layout tracker's. */
    public final int a;
    public final Object b;

    public to(int id, Object tracker) {
        this.a = id;
        this.b = tracker;
    }

    public final void a(Activity activity, sz layout) {
        for (Object obj : ((WindowLayoutTracker) this.b).listeners) {
            ts registration = (ts) obj;
            if (registration.a.equals(activity)) {
                registration.c = layout;
                registration.d.execute(() -> registration.b.accept(layout));
            }
        }
    }
}
