package unnamed;

import java.io.IOException;

/** Character adapter: a one-character string. */
public final class rv extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.q(value == null ? null : String.valueOf(value));
    }
}
