package unnamed;

/** A sidecar API version: major a, minor b, patch c. */
public final class wx {
    /** The first sidecar version, 0.1.0. */
    public static final wx f = new wx(0, 1, 0);
    public final int a;
    public final int b;
    public final int c;

    public wx(int major, int minor, int patch) {
        this.a = major;
        this.b = minor;
        this.c = patch;
    }
}
