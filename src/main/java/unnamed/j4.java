package unnamed;

import android.graphics.Rect;

/** A rectangle's edges, compared by value (Bounds): left a, top b, right c, bottom d. */
public final class j4 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public j4(Rect rect) {
        this.a = rect.left;
        this.b = rect.top;
        this.c = rect.right;
        this.d = rect.bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof j4)) {
            return false;
        }
        j4 other = (j4) obj;
        return a == other.a && b == other.b && c == other.c && d == other.d;
    }

    @Override
    public final int hashCode() {
        return ((a * 31 + b) * 31 + c) * 31 + d;
    }

    @Override
    public final String toString() {
        return "Bounds { [" + a + ',' + b + ',' + c + ',' + d + "] }";
    }
}
