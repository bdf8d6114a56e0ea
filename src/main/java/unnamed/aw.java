package unnamed;

import java.io.IOException;
import java.net.URI;

/** URI adapter: its ASCII form. */
public final class aw extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.q(value == null ? null : ((URI) value).toASCIIString());
    }
}
