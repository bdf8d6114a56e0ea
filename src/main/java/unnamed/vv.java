package unnamed;

import java.io.IOException;

/** Adapter for a number kept as its text (LazilyParsedNumber), or any Number: the number as it is. */
public final class vv extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.p((Number) value);
    }
}
