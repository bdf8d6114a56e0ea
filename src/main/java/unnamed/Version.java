package unnamed;

/** A sidecar API version: major a, minor b, patch c. */
public final class Version {
    /** The first sidecar version, 0.1.0. */
    public static final Version VERSION_0_1 = new Version(0, 1, 0);
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }
}
