package unnamed;

/** Adapter factory for one class: variant 0 matches the class exactly, 1 the class and its subtypes. */
public final class gw implements lv {
    public final Class a;
    public final kv b;
    public final int c;

    public gw(Class type, kv adapter, int variant) {
        this.a = type;
        this.b = adapter;
        this.c = variant;
    }

    @Override
    public final kv a(ff gson, sw type) {
        boolean matches = c == 0 ? type.a == a : a.isAssignableFrom(type.a);
        return matches ? b : null;
    }
}
