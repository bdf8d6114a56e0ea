package unnamed;

import java.util.List;

/** A window's layout: the display features (FoldingFeature) that cross it (WindowLayoutInfo). */
public final class sz {
    public final List a;

    public sz(List displayFeatures) {
        this.a = displayFeatures;
    }
}
