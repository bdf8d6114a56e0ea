package unnamed;

import java.io.IOException;

/** Float adapter: written as a Float, so no double digits appear. */
public final class pv extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        if (value == null) {
            out.i();
            return;
        }
        Number number = (Number) value;
        out.p(number instanceof Float ? number : Float.valueOf(number.floatValue()));
    }
}
