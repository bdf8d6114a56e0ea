package unnamed;

import java.io.IOException;

/** UUID adapter: its text form. */
public final class cw extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.q(value == null ? null : value.toString());
    }
}
