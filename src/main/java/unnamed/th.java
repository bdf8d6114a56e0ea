package unnamed;

import java.io.IOException;
import java.io.StringWriter;

/** A JSON element: an array (sh), object (xh), primitive (yh) or null (wh). */
public abstract class th {
    /** This element as a primitive. */
    public final yh f() {
        if (this instanceof yh) {
            return (yh) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    /** This element's value as a string; only a primitive has one. */
    public String g() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    /** The element as compact JSON text. */
    @Override
    public final String toString() {
        StringWriter text = new StringWriter();
        ai out = new ai(text);
        out.l(1);
        try {
            uh.a.b(out, this);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return text.toString();
    }
}
