/*
 * Parses a major.minor.patch string into three ints, dropping any -description suffix.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A sidecar API version. */
public final class Version {
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /** Parses a version "major.minor.patch", maybe followed by "-description"; null if it is not one. */
    public static Version parse(String version) {
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)(?:-(.+))?").matcher(version);
        // matches() needs the whole string to fit, so "1.0" or "v1.0.2" gives null, while
        // "1.0.2-beta" gives 1, 0, 2.
        if (!matcher.matches()) {
            return null;
        }
        // A digit run past int range makes parseInt throw NumberFormatException rather than return
        // null.
        return new Version(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                Integer.parseInt(matcher.group(3)));
    }
}
