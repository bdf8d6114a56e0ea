/*
 * Java-side wrapper over Kotlin's substringAfterLast for a char delimiter.
 */
package unnamed;

import kotlin.text.StringsKt;

/** String helpers with a char delimiter. */
public abstract class StringHelpers {
    /** The part after the last delimiter, or the whole string when the delimiter is absent. */
    public static String substringAfterLast(String string, char delimiter) {
        // For example, "a.b.c" with '.' gives "c", and "abc" gives "abc".
        return StringsKt.substringAfterLast(string, delimiter, string);
    }

}
