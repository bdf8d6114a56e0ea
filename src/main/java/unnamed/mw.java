package unnamed;

import java.io.IOException;

/** Short adapter: a whole number. */
public final class mw extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        if (value == null) {
            out.i();
        } else {
            out.o(((Number) value).longValue());
        }
    }
}
