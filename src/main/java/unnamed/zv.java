package unnamed;

import java.io.IOException;
import java.net.URL;

/** URL adapter: its external form. */
public final class zv extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.q(value == null ? null : ((URL) value).toExternalForm());
    }
}
