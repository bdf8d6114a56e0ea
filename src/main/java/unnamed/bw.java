package unnamed;

import java.io.IOException;
import java.net.InetAddress;

/** InetAddress adapter: its host address. */
public final class bw extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        out.q(value == null ? null : ((InetAddress) value).getHostAddress());
    }
}
