package unnamed;

import java.io.IOException;

/** Byte adapter: a whole number. */
public final class lw extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        if (value == null) {
            out.i();
        } else {
            out.o(((Number) value).longValue());
        }
    }
}
