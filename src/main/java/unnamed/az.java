package unnamed;

import android.graphics.Insets;

/** The base of the window-insets builders: the insets set per type, kept until built. */
public abstract class az {
    /** Insets per type, indexed by the type's bit (status bars 0, navigation bars 1, ...); null if none. */
    public Insets[] a;
    /** The system-window insets, from the status and navigation bars' insets. */
    public Insets b;

    public abstract mz b();

    /** Applies the pending per-type insets: the system-window insets cover the status and navigation bars. */
    public final void a() {
        if (this.a == null) {
            return;
        }
        Insets statusBars = this.a[0] != null ? this.a[0] : Insets.NONE;
        Insets navigationBars = this.a[1] != null ? this.a[1] : Insets.NONE;
        this.b = Insets.max(statusBars, navigationBars);
    }
}
