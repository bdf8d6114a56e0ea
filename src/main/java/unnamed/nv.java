package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicIntegerArray;

/** AtomicIntegerArray adapter: an array of its values. */
public final class nv extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        AtomicIntegerArray array = (AtomicIntegerArray) value;
        out.b();
        for (int i = 0, length = array.length(); i < length; i++) {
            out.o(array.get(i));
        }
        out.d();
    }
}
