package unnamed;

import android.graphics.Insets;

/** The base of the window-insets builders: the insets set per type, kept until built. */
public abstract class InsetsBuilderImpl {
    /** Insets per type, indexed by the type's bit (status bars 0, navigation bars 1, ...); null if none. */
    public Insets[] insetsTypeMask;
    /** The system-window insets, from the status and navigation bars' insets. */
    public Insets systemWindowInsets;

    public abstract WindowInsetsCompat build();

    /** Applies the pending per-type insets: the system-window insets cover the status and navigation bars. */
    public final void applyInsetTypes() {
        if (this.insetsTypeMask == null) {
            return;
        }
        Insets statusBars = this.insetsTypeMask[0] != null ? this.insetsTypeMask[0] : Insets.NONE;
        Insets navigationBars = this.insetsTypeMask[1] != null ? this.insetsTypeMask[1] : Insets.NONE;
        this.systemWindowInsets = Insets.max(statusBars, navigationBars);
    }
}
