package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** AtomicBoolean adapter: its current value. */
public final class pw extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.m(((AtomicBoolean) value).get());
    }
}
