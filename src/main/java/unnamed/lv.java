package unnamed;

/** An adapter factory: the adapter for a type, or null when it does not handle that type. */
public interface lv {
    kv a(ff gson, sw type);
}
