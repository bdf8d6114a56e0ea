package unnamed;

import com.google.gson.FormattingStyle;
import com.google.gson.Strictness;
import com.google.gson.internal.LazilyParsedNumber;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The JSON mapper: its adapter factories e, tried in order for a type (the first adapter found
 * is kept per type), and writing a value as JSON. f: strings are written HTML-safe; g: the
 * formatting style.
 */
public final class ff {
    public final List<lv> e;
    public final boolean f;
    public final FormattingStyle g;
    private final ConcurrentHashMap<Type, kv> h = new ConcurrentHashMap<>();

    public ff() {
        this.f = true;
        this.g = FormattingStyle.COMPACT;
        ArrayList<lv> factories = new ArrayList<>();
        factories.add(qw.A);
        factories.add(rn.b);
        factories.add(qw.p);
        factories.add(qw.g);
        factories.add(qw.d);
        factories.add(qw.e);
        factories.add(qw.f);
        factories.add(new iw(long.class, Long.class, qw.k));
        factories.add(new iw(double.class, Double.class, new qv()));
        factories.add(new iw(float.class, Float.class, new pv()));
        factories.add(new gw(Number.class, qw.o, 0));
        factories.add(qw.h);
        factories.add(qw.i);
        factories.add(qw.j);
        factories.add(qw.l);
        factories.add(qw.q);
        factories.add(qw.r);
        factories.add(new gw(BigDecimal.class, qw.m, 0));
        factories.add(new gw(BigInteger.class, qw.n, 0));
        factories.add(new gw(LazilyParsedNumber.class, qw.o, 0));
        factories.add(qw.s);
        factories.add(qw.t);
        factories.add(qw.v);
        factories.add(qw.w);
        factories.add(qw.y);
        factories.add(qw.u);
        factories.add(qw.b);
        factories.add(qw.x);
        factories.add(qw.a);
        factories.add(CollectionAdapter.FACTORY);
        factories.add(qw.B);
        factories.add(new ReflectiveAdapterFactory());
        this.e = factories;
    }

    /** The adapter for a type: the first one a factory gives. */
    public final kv b(sw type) {
        kv adapter = h.get(type.b);
        if (adapter != null) {
            return adapter;
        }
        for (lv factory : e) {
            adapter = factory.a(this, type);
            if (adapter != null) {
                h.putIfAbsent(type.b, adapter);
                return adapter;
            }
        }
        throw new IllegalArgumentException("GSON (2.13.1) cannot handle " + type.b);
    }

    /**
     * Writes the value as the given type. A legacy-strict writer is lenient meanwhile; the
     * writer's strictness and flags are put back afterwards.
     */
    public final void c(Object value, Type type, ai writer) {
        kv adapter = b(new sw<>(type));
        Strictness strictness = writer.getStrictness();
        if (strictness == Strictness.LEGACY_STRICT) {
            writer.l(1);
        }
        boolean htmlSafe = writer.i;
        boolean serializeNulls = writer.k;
        writer.i = f;
        writer.k = false;
        try {
            adapter.b(writer, value);
        } catch (IOException e) {
            throw new vh(e);
        } finally {
            writer.setStrictness(strictness);
            writer.i = htmlSafe;
            writer.k = serializeNulls;
        }
    }
}
