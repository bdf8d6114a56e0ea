package unnamed;

import java.io.IOException;

/** StringBuffer adapter: its text. */
public final class yv extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.q(value == null ? null : value.toString());
    }
}
