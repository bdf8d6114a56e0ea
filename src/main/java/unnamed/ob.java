package unnamed;

import kotlin.jvm.functions.Function1;

/** A value that failed a check: later checks are skipped and e() gives null, logging the failure in mode 1. */
public final class ob extends g00 {
    public final Object a;
    public final String b;
    public final cg c;
    public final int d;

    public ob(Object value, String message, cg filterSource, int mode) {
        this.a = value;
        this.b = message;
        this.c = filterSource;
        this.d = mode;
    }

    @Override
    public final Object e() {
        if (this.d == 1) {
            this.c.a(this.b + " value: " + this.a);
        }
        return null;
    }

    @Override
    public final g00 v(String message, Function1 function1) {
        return this;
    }
}
