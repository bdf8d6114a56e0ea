package unnamed;

import java.io.IOException;

/** Byte adapter: a whole number; the short, integer and long adapters write the same way. */
public class lw extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        if (value == null) {
            out.i();
        } else {
            out.o(((Number) value).longValue());
        }
    }
}
