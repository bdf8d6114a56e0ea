package unnamed;

import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.Map;

/** Adapter for JSON element trees (th), writing and reading; a is its one instance. */
public final class uh extends kv {
    public static final uh a = new uh();

    @Override
    public final void b(ai out, Object value) throws IOException {
        if (value == null || value instanceof wh) {
            out.i();
        } else if (value instanceof yh) {
            Object primitive = ((yh) value).a;
            if (primitive instanceof Number) {
                out.p((Number) primitive);
            } else if (primitive instanceof Boolean) {
                out.m((Boolean) primitive);
            } else {
                out.q(((yh) value).g());
            }
        } else if (value instanceof sh) {
            out.b();
            for (th element : (sh) value) {
                b(out, element);
            }
            out.d();
        } else {
            out.c();
            for (Map.Entry<String, th> member : ((xh) value).a.entrySet()) {
                out.h(member.getKey());
                b(out, member.getValue());
            }
            out.f();
        }
    }

    /** Reads the next value of the reader as an element; a number keeps its text. */
    public final th c(zh in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                sh array = new sh();
                in.beginArray();
                while (in.hasNext()) {
                    array.a.add(c(in));
                }
                in.endArray();
                return array;
            case BEGIN_OBJECT:
                xh object = new xh();
                in.beginObject();
                while (in.hasNext()) {
                    object.a.put(in.nextName(), c(in));
                }
                in.endObject();
                return object;
            case STRING:
                return new yh(in.nextString());
            case NUMBER:
                return new yh(new LazilyParsedNumber(in.nextString()));
            case BOOLEAN:
                return new yh(in.nextBoolean());
            case NULL:
                in.nextNull();
                return wh.a;
            default:
                throw new IllegalStateException("Unexpected token: " + token);
        }
    }
}
