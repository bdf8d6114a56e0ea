package unnamed;

import java.io.IOException;

/** BigDecimal adapter: the number as it is. */
public class tv extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.p((Number) value);
    }
}
