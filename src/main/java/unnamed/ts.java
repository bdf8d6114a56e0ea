package unnamed;

import android.app.Activity;

/** One consumer's registration for an activity's window layout, with the last layout it was given. */
public final class ts {
    public final Activity a;
    public final sd b;
    public sz c;
    public final sp d;

    public ts(Activity activity, sp executor, sd consumer) {
        this.a = activity;
        this.d = executor;
        this.b = consumer;
    }
}
