package unnamed;

import java.io.IOException;
import java.util.Currency;

/** Currency adapter: its currency code. */
public final class dw extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.q(((Currency) value).getCurrencyCode());
    }
}
