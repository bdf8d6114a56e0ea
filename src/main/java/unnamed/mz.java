package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Window insets as the window code handles them (WindowInsetsCompat): the platform insets behind jz. */
public final class mz {
    public final jz a;

    public mz(jz impl) {
        this.a = impl;
    }

    /** Wraps the insets; an attached view also gives the root window's insets. */
    public static mz a(WindowInsets insets, View view) {
        mz windowInsets = new mz(new jz(insets));
        if (view != null && view.isAttachedToWindow()) {
            windowInsets.a.s(a(view.getRootWindowInsets(), null));
        }
        return windowInsets;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof mz && this.a.equals(((mz) obj).a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
