/*
 * Wraps platform WindowInsets in a WindowInsetsCompatImpl; equality and hash codes delegate to
 * that impl.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Window insets as the window code handles them: the platform insets behind a WindowInsetsCompatImpl. */
public final class WindowInsetsCompat {
    public final WindowInsetsCompatImpl impl;

    public WindowInsetsCompat(WindowInsetsCompatImpl impl) {
        this.impl = impl;
    }

    /** Wraps the insets; an attached view also gives the root window's insets. */
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        WindowInsetsCompat windowInsets = new WindowInsetsCompat(new WindowInsetsCompatImpl(insets));
        // Only an attached view has root window insets, so a null or detached view leaves
        // rootWindowInsets null.
        if (view != null && view.isAttachedToWindow()) {
            // The nested call passes a null view, so it stops after one level, and the root insets
            // hold no root of their own.
            windowInsets.impl.setRootWindowInsets(toWindowInsetsCompat(view.getRootWindowInsets(), null));
        }
        return windowInsets;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof WindowInsetsCompat && this.impl.equals(((WindowInsetsCompat) obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }
}
