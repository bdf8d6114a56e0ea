package unnamed;

import com.google.gson.FormattingStyle;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/**
 * Gson's JsonWriter under the short names the mapper calls. i (HTML-safe strings) and k (write
 * null members) are applied to the writer before each write.
 */
public final class ai extends JsonWriter {
    public boolean i;
    public boolean k;

    public ai(Writer out) {
        super(out);
    }

    private JsonWriter w() {
        setHtmlSafe(i);
        setSerializeNulls(k);
        return this;
    }

    public final void k(FormattingStyle style) {
        setFormattingStyle(style);
    }

    /** Sets the strictness by its number: 1 lenient, 2 legacy strict, 3 strict. */
    public final void l(int strictness) {
        setStrictness(Strictness.values()[strictness - 1]);
    }

    public final void b() throws IOException {
        w().beginArray();
    }

    public final void c() throws IOException {
        w().beginObject();
    }

    public final void d() throws IOException {
        w().endArray();
    }

    public final void f() throws IOException {
        w().endObject();
    }

    public final void h(String name) throws IOException {
        w().name(name);
    }

    public final void i() throws IOException {
        w().nullValue();
    }

    public final void m(Boolean value) throws IOException {
        w().value(value);
    }

    public final void n(double value) throws IOException {
        w().value(value);
    }

    public final void o(long value) throws IOException {
        w().value(value);
    }

    public final void p(Number value) throws IOException {
        w().value(value);
    }

    public final void q(String value) throws IOException {
        w().value(value);
    }
}
