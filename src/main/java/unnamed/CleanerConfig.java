package unnamed;

/** Sizes of the cleanable segments. */
public final class CleanerConfig {
    /** The slots of one segment: it is cleaned up once all of them were cleaned. */
    public static final int EXPECTED_COUNT = 32;
}
