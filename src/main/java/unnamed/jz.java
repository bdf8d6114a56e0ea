package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

import java.util.Objects;

/**
 * The insets behind an mz: the platform insets, with the insets given per type and the system-window
 * insets laid over them, and the root window's data.
 */
public final class jz {
    public WindowInsets a;
    /** The root window's insets. */
    public mz b;
    /** The root view's visible insets. */
    public Insets c;

    public jz(WindowInsets insets) {
        this.a = insets;
    }

    public final void s(mz rootWindowInsets) {
        this.b = rootWindowInsets;
    }

    public final void r(Insets visibleInsets) {
        this.c = visibleInsets;
    }

    /** Lays the insets given per type (indexed by the type's bit) over the platform insets. */
    public final void w(Insets[] insetsByType) {
        if (insetsByType == null) {
            return;
        }
        WindowInsets.Builder builder = new WindowInsets.Builder(this.a);
        for (int i = 0; i < insetsByType.length; i++) {
            if (insetsByType[i] != null) {
                builder.setInsets(1 << i, insetsByType[i]);
            }
        }
        this.a = builder.build();
    }

    public final void x(Insets systemWindowInsets) {
        if (systemWindowInsets != null) {
            this.a = new WindowInsets.Builder(this.a).setSystemWindowInsets(systemWindowInsets).build();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof jz && Objects.equals(this.a, ((jz) obj).a) && Objects.equals(this.c, ((jz) obj).c);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
