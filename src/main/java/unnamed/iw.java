package unnamed;

/** Adapter factory for a primitive class and its boxed class. */
public final class iw implements lv {
    public final Class a;
    public final Class b;
    public final kv c;

    public iw(Class primitive, Class boxed, kv adapter) {
        this.a = primitive;
        this.b = boxed;
        this.c = adapter;
    }

    @Override
    public final kv a(ff gson, sw type) {
        return type.a == a || type.a == b ? c : null;
    }
}
