/*
 * Compiles one regular expression at construction, chosen by kind. Only kind 1 exists; any other
 * kind throws IllegalArgumentException.
 */
package unnamed;

import java.util.regex.Pattern;

/** Holds one compiled pattern picked by kind; kind 1 matches the settings keys that hold whole numbers. */
public final class PatternHolder {
    public final Object pattern;

    public PatternHolder(int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("No pattern of kind " + kind);
        }
        this.pattern = Pattern.compile("daily_new_word_limit|review_times");
    }
}
