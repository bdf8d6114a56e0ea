/*
 * Builds text as prefix, first, separator, second: join("x", 3, 5, "/") gives "x3/5".
 */
package unnamed;

/** Joins two numbers into a message. */
public final class Messages {
    private Messages() {
    }

    public static String join(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }
}
