/*
 * Holds one window's display features; the list passed in is stored as it is, not copied.
 */
package unnamed;

import java.util.List;

/** A window's layout: the display features (FoldingFeature) that cross it. */
public final class WindowLayoutInfo {
    public final List displayFeatures;

    public WindowLayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }
}
