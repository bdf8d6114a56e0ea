package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Static helpers of the app's carried Kotlin libraries. */
public abstract class StateFlowKt {
    /** A state flow holding the initial value (MutableStateFlow). */
    public static MutableStateFlow MutableStateFlow(Object initial) {
        return new MutableStateFlow(initial);
    }

    /** Parses a version "major.minor.patch", maybe followed by "-description"; null if it is not one. */
    public static Version p(String version) {
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)(?:-(.+))?").matcher(version);
        if (!matcher.matches()) {
            return null;
        }
        return new Version(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                Integer.parseInt(matcher.group(3)));
    }
}
