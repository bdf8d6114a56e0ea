package unnamed;

import android.util.Log;

/** Where failed checks of FilteredValue are logged, under a tag. */
public final class cg {
    public final String a;

    public cg(String tag) {
        this.a = tag;
    }

    public final void a(String message) {
        Log.d(this.a, message);
    }
}
