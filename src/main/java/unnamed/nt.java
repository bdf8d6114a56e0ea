package unnamed;

/** A state flow: holds the latest value a, which c(value) sets. */
public final class nt {
    public volatile Object a;

    public nt(Object initial) {
        this.a = initial;
    }

    public final void c(Object value) {
        this.a = value;
    }
}
