package unnamed;

import java.io.IOException;

/** StringBuilder adapter: its text. */
public final class wv extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.q(value == null ? null : value.toString());
    }
}
