/*
 * Writes a BitSet as a JSON array with one 0 or 1 per bit.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.BitSet;

/** BitSet adapter: an array of 0 and 1, one per bit up to the highest set bit. */
public final class BitSetAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        BitSet bits = (BitSet) value;
        out.beginArray();
        // length() is the highest set bit plus one, so trailing clear bits are dropped: bits 0 and
        // 2 set give [1,0,1], and an empty set gives [].
        for (int i = 0, length = bits.length(); i < length; i++) {
            out.value(bits.get(i) ? 1 : 0);
        }
        out.endArray();
    }
}
