package unnamed;

/** Adapter factory for enum types (a constant with a body is a subclass of its enum). */
public final class ia implements lv {
    @Override
    public final kv a(ff gson, sw type) {
        Class raw = type.a;
        return Enum.class.isAssignableFrom(raw) && raw != Enum.class ? new ja() : null;
    }
}
