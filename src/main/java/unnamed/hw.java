package unnamed;

import java.io.IOException;
import java.util.BitSet;

/** BitSet adapter: an array of 0 and 1, one per bit up to the highest set bit. */
public final class hw extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        BitSet bits = (BitSet) value;
        out.b();
        for (int i = 0, length = bits.length(); i < length; i++) {
            out.o(bits.get(i) ? 1 : 0);
        }
        out.d();
    }
}
