package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.InetAddress;

/** InetAddress adapter: its host address. */
public final class InetAddressAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(value == null ? null : ((InetAddress) value).getHostAddress());
    }
}
