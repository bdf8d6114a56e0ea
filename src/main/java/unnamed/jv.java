package unnamed;

import java.io.IOException;

/** The null-safe form of an adapter: null is written as JSON null, anything else by the adapter. */
public final class jv extends kv {
    public final kv c;

    public jv(kv delegate) {
        this.c = delegate;
    }

    @Override
    public final void b(ai out, Object value) throws IOException {
        if (value == null) {
            out.i();
        } else {
            c.b(out, value);
        }
    }
}
