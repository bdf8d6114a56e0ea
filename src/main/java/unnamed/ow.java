package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/** AtomicInteger adapter: its current value. */
public final class ow extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.o(((AtomicInteger) value).get());
    }
}
