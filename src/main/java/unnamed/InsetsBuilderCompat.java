/*
 * Builds a WindowInsetsCompat from a platform WindowInsets.Builder, using inset state kept by the
 * base builder.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderCompat extends InsetsBuilderImpl {
    public final WindowInsets.Builder builder;

    public InsetsBuilderCompat() {
        this.builder = SurfaceHelper.newInsetsBuilder();
    }

    @Override
    public WindowInsetsCompat build() {
        applyInsetTypes();
        WindowInsetsCompat toWindowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(this.builder.build(), null);
        WindowInsetsCompatImpl insetsCompatImpl = toWindowInsetsCompat.impl;
        insetsCompatImpl.setRootWindowInsets(null);
        insetsCompatImpl.setRootViewData(null);
        insetsCompatImpl.setOverriddenInsets(insetsTypeMask);
        insetsCompatImpl.setSystemWindowInsets(systemWindowInsets);
        return toWindowInsetsCompat;
    }
}
