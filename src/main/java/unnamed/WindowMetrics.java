/*
 * Immutable value that pairs window bounds with window insets and compares by value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WindowMetrics {
    public final Bounds bounds;
    public final WindowInsetsCompat windowInsetsCompat;

    public WindowMetrics(Bounds bounds, WindowInsetsCompat windowInsetsCompat) {
        this.bounds = bounds;
        this.windowInsetsCompat = windowInsetsCompat;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals this one, then compares
     * both fields null-safely.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> otherClass = obj != null ? obj.getClass() : null;
        if (!WindowMetrics.class.equals(otherClass)) {
            return false;
        }
        WindowMetrics windoMetrics = (WindowMetrics) obj;
        if (!Intrinsics.areEqual(bounds, windoMetrics.bounds)) {
            return false;
        }
        if (!Intrinsics.areEqual(windowInsetsCompat, windoMetrics.windowInsetsCompat)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the bounds hash plus the insets hash, using the same fields equals
        // compares; for example, hashes 2 and 5 give 67.
        return windowInsetsCompat.hashCode() + (bounds.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WindowMetrics( bounds=" + bounds + ", windowInsetsCompat=" + windowInsetsCompat + ")";
    }
}
