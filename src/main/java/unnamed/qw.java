package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Every field is built once in the static block. Each gw gets a class, an adapter and 0 or 1; each
 * iw gets a primitive class, its boxed class and an adapter.
 */
public abstract class qw {
    public static final gw a;
    public static final gw b;
    public static final kw c;
    public static final iw d;
    public static final iw e;
    public static final iw f;
    public static final iw g;
    public static final gw h;
    public static final gw i;
    public static final gw j;
    public static final ov k;
    public static final iw l;
    public static final tv m;
    public static final BigIntegerAdapter n;
    public static final vv o;
    public static final gw p;
    public static final gw q;
    public static final gw r;
    public static final gw s;
    public static final gw t;
    public static final gw u;
    public static final gw v;
    public static final gw w;
    public static final nn x;
    public static final gw y;
    public static final uh z;
    public static final gw A;
    public static final ia B;

    static {
        final Class<Class> classType = Class.class;
        // Some adapters are passed through a() before registration and others are passed as
        // constructed; keep each as it is when adding entries.
        final jv classAdapter = new xv().a();
        a = new gw(classType, classAdapter, 0);

        final Class<BitSet> bitSetType = BitSet.class;
        final jv bitSetAdapter = new hw().a();
        b = new gw(bitSetType, bitSetAdapter, 0);

        final jw booleanAdapter = new jw();
        c = new kw();
        d = new iw(boolean.class, Boolean.class, booleanAdapter);

        final lw byteAdapter = new lw();
        e = new iw(byte.class, Byte.class, byteAdapter);

        final mw shortAdapter = new mw();
        f = new iw(short.class, Short.class, shortAdapter);

        final nw integerAdapter = new nw();
        g = new iw(int.class, Integer.class, integerAdapter);

        final Class<AtomicInteger> atomicIntegerType = AtomicInteger.class;
        final jv atomicIntegerAdapter = new ow().a();
        h = new gw(atomicIntegerType, atomicIntegerAdapter, 0);

        final Class<AtomicBoolean> atomicBooleanType = AtomicBoolean.class;
        final jv atomicBooleanAdapter = new pw().a();
        i = new gw(atomicBooleanType, atomicBooleanAdapter, 0);

        final Class<AtomicIntegerArray> atomicIntegerArrayType = AtomicIntegerArray.class;
        final jv atomicIntegerArrayAdapter = new nv().a();
        j = new gw(atomicIntegerArrayType, atomicIntegerArrayAdapter, 0);

        k = new ov();
        new pv();

        new qv();

        final rv characterAdapter = new rv();
        l = new iw(char.class, Character.class, characterAdapter);

        final sv stringAdapter = new sv();
        // m, n and o are created without a class, unlike p, which ties String to stringAdapter.
        m = new tv();
        n = new BigIntegerAdapter();
        o = new vv();
        p = new gw(String.class, stringAdapter, 0);

        final Class<StringBuilder> stringBuilderType = StringBuilder.class;
        final wv stringBuilderAdapter = new wv();
        q = new gw(stringBuilderType, stringBuilderAdapter, 0);

        final Class<StringBuffer> stringBufferType = StringBuffer.class;
        final yv stringBufferAdapter = new yv();
        r = new gw(stringBufferType, stringBufferAdapter, 0);

        final Class<URL> urlType = URL.class;
        final zv urlAdapter = new zv();
        s = new gw(urlType, urlAdapter, 0);

        final Class<URI> uriType = URI.class;
        final aw uriAdapter = new aw();
        t = new gw(uriType, uriAdapter, 0);

        final Class<InetAddress> inetAddressType = InetAddress.class;
        final bw inetAddressAdapter = new bw();
        // InetAddress and th.class are the only entries given 1 instead of 0.
        u = new gw(inetAddressType, inetAddressAdapter, 1);

        final Class<UUID> uuidType = UUID.class;
        final cw uuidAdapter = new cw();
        v = new gw(uuidType, uuidAdapter, 0);

        final Class<Currency> currencyType = Currency.class;
        final jv currencyAdapter = new dw().a();
        w = new gw(currencyType, currencyAdapter, 0);

        final ew pairedAdapter = new ew();
        // x wraps ew with 1 and is not tied to a class here.
        x = new nn(pairedAdapter, 1);

        final Class<Locale> localeType = Locale.class;
        final fw localeAdapter = new fw();
        y = new gw(localeType, localeAdapter, 0);

        z = uh.a;
        // z is kept both as its own field and as the adapter inside A.
        A = new gw(th.class, z, 1);

        B = ja.d;
    }
}
