/*
 * Holds the platform insets and replaces them with rebuilt copies whenever per-type or
 * system-window insets are laid over, because WindowInsets changes only through its Builder. The
 * root window's insets and the root visible insets are stored alongside. Equality compares the
 * platform insets and the visible insets but not rootWindowInsets, and the hash uses the platform
 * insets only.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

import java.util.Objects;

/**
 * The insets behind a WindowInsetsCompat: the platform insets, with the insets given per type and the system-window
 * insets laid over them, and the root window's data.
 */
public final class WindowInsetsCompatImpl {
    public WindowInsets platformInsets;
    /** The root window's insets. */
    public WindowInsetsCompat rootWindowInsets;
    /** The root view's visible insets. */
    public Insets rootViewVisibleInsets;

    public WindowInsetsCompatImpl(WindowInsets insets) {
        this.platformInsets = insets;
    }

    public final void setRootWindowInsets(WindowInsetsCompat rootWindowInsets) {
        this.rootWindowInsets = rootWindowInsets;
    }

    public final void setRootViewData(Insets visibleInsets) {
        this.rootViewVisibleInsets = visibleInsets;
    }

    /** Lays the insets given per type (indexed by the type's bit) over the platform insets. */
    public final void setOverriddenInsets(Insets[] insetsByType) {
        // A null array leaves the insets as they are.
        if (insetsByType == null) {
            return;
        }
        WindowInsets.Builder builder = new WindowInsets.Builder(this.platformInsets);
        for (int i = 0; i < insetsByType.length; i++) {
            if (insetsByType[i] != null) {
                // Index i becomes type mask 1 << i; for example, index 0 gives 1 and index 3 gives
                // 8. Null entries keep their platform value.
                builder.setInsets(1 << i, insetsByType[i]);
            }
        }
        this.platformInsets = builder.build();
    }

    public final void setSystemWindowInsets(Insets systemWindowInsets) {
        // A null value leaves the platform insets unchanged.
        if (systemWindowInsets != null) {
            this.platformInsets = new WindowInsets.Builder(this.platformInsets).setSystemWindowInsets(systemWindowInsets).build();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof WindowInsetsCompatImpl && Objects.equals(this.platformInsets, ((WindowInsetsCompatImpl) obj).platformInsets) && Objects.equals(this.rootViewVisibleInsets, ((WindowInsetsCompatImpl) obj).rootViewVisibleInsets);
    }

    @Override
    public final int hashCode() {
        // Equal objects share equal platformInsets, so hashing only them stays consistent with
        // equals.
        return this.platformInsets.hashCode();
    }
}
