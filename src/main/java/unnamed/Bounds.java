/*
 * An immutable value copy of an android Rect's four edges, with equality, hashing and text that
 * use all four.
 */
package unnamed;

import android.graphics.Rect;

/** A rectangle's edges, compared by value. */
public final class Bounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * The edges are copied, so later changes to the Rect do not reach this object.
     */
    public Bounds(Rect rect) {
        this.left = rect.left;
        this.top = rect.top;
        this.right = rect.right;
        this.bottom = rect.bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Bounds)) {
            return false;
        }
        Bounds other = (Bounds) obj;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public final int hashCode() {
        // Folds the same four edges equals compares, so equal Bounds hash equally: (1,2,3,4) gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public final String toString() {
        // For edges 1, 2, 3, 4 this gives "Bounds { [1,2,3,4] }".
        return "Bounds { [" + left + ',' + top + ',' + right + ',' + bottom + "] }";
    }
}
