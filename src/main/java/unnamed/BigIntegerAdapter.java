package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerAdapter extends kv {
    @Override
    public final void b(ai jsonWriter, Object obj) throws IOException {
        jsonWriter.p((BigInteger) obj);
    }
}
