package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderCompat extends az {
    public final WindowInsets.Builder builder;

    public InsetsBuilderCompat() {
        this.builder = SurfaceHelper.newInsetsBuilder();
    }

    @Override
    public mz b() {
        a();
        mz toWindowInsetsCompat = mz.a(this.builder.build(), null);
        jz insetsCompatImpl = toWindowInsetsCompat.a;
        insetsCompatImpl.s(null);
        insetsCompatImpl.r(null);
        insetsCompatImpl.w(a);
        insetsCompatImpl.x(b);
        return toWindowInsetsCompat;
    }
}
