package unnamed;

import java.io.IOException;

/** A type adapter of the JSON mapper: writes one value of its type. */
public abstract class kv {
    public abstract void b(ai out, Object value) throws IOException;

    /** This adapter in its null-safe form, which writes a null value as JSON null. */
    public final jv a() {
        return this instanceof jv ? (jv) this : new jv(this);
    }
}
