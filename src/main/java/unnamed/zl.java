package unnamed;

import java.io.IOException;

/**
 * Malformed JSON, as the mapper's own streams report it. The streams in use are Gson's, which
 * report it as Gson's MalformedJsonException, an IOException too.
 */
public final class zl extends IOException {
}
