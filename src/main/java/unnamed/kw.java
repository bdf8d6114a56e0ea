package unnamed;

import java.io.IOException;

/** Boolean adapter that writes the value as a string ("true", "false", "null"). */
public final class kw extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.q(value == null ? "null" : value.toString());
    }
}
