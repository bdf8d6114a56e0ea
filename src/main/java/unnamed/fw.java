package unnamed;

import java.io.IOException;

/** Locale adapter: its text form (language_COUNTRY_variant). */
public final class fw extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.q(value == null ? null : value.toString());
    }
}
