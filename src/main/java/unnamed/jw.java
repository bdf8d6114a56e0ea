package unnamed;

import java.io.IOException;

/** Boolean adapter. */
public final class jw extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.m((Boolean) value);
    }
}
