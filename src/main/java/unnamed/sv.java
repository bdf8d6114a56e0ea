package unnamed;

import java.io.IOException;

/** String adapter. */
public final class sv extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.q((String) value);
    }
}
