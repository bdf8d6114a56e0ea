package unnamed;

import java.io.IOException;

/** Adapter for Class, which has no JSON form: writing one fails. */
public final class xv extends kv {
    @Override
    public final void b(ai out, Object value) throws IOException {
        throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + ((Class) value).getName() + ". Forgot to register a type adapter?");
    }
}
