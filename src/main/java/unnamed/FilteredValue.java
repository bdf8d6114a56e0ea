package unnamed;

import kotlin.jvm.functions.Function1;

public final class FilteredValue extends g00 {
    public final Object value;
    public final int mode;
    public final cg filterSource;

    public FilteredValue(Object value, int mode, cg filterSource) {
        this.value = value;
        this.mode = mode;
        this.filterSource = filterSource;
    }

    @Override
    public final Object e() {
        return value;
    }

    @Override
    public final g00 v(String message, Function1 function1) {
        Object value = this.value;
        if ((Boolean) function1.invoke(value)) {
            return this;
        }
        return new ob(value, message, filterSource, mode);
    }
}
