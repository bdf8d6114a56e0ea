package unnamed;

import java.io.IOException;

/** Enum adapter: writes a constant by its name; d is the enum adapter factory. */
public final class ja extends kv {
    public static final ia d = new ia();

    @Override
    public final void b(ai out, Object value) throws IOException {
        out.q(value == null ? null : ((Enum) value).name());
    }
}
