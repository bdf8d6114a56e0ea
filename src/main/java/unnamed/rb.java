package unnamed;

/** Joins two numbers into a message. */
public final class rb {
    private rb() {
    }

    public static String m(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }
}
