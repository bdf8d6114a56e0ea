/*
 * Static helpers for platform window and surface APIs: one creates an empty WindowInsets builder,
 * and the other records a fixed layer for a surface in a transaction.
 */
package unnamed;

import android.view.SurfaceControl;
import android.view.WindowInsets;

public abstract class SurfaceHelper {
    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void setTopLayer(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        transaction.setLayer(surfaceControl, 1000);
    }
}
