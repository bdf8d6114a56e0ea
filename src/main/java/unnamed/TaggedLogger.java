/*
 * Sends debug messages to the Android log under the tag fixed at construction.
 */
package unnamed;

import android.util.Log;

/** Where failed checks of FilteredValue are logged, under a tag. */
public final class TaggedLogger {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public final void debug(String message) {
        Log.d(this.tag, message);
    }
}
