/*
 * Shared adapter and factory instances for JDK and Gson types, built in one static block; touching
 * any field runs the whole block, so every constructor there runs on first use of the class. Most
 * types get a factory that ties one class to one adapter, primitives get a factory that also takes
 * the boxed class, and Calendar has its own factory. Some adapters are exposed bare, with no class
 * tied to them here, and the enum entry reuses the factory EnumAdapter already holds rather than
 * building one.
 */
package unnamed;

import com.google.gson.JsonElement;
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
 * Every field is built once in the static block. Each ClassTypeAdapterFactory gets a class, an adapter
 * and 0 or 1; each BoxedTypeAdapterFactory gets a primitive class, its boxed class and an adapter.
 */
public abstract class TypeAdapters {
    public static final ClassTypeAdapterFactory CLASS_FACTORY;
    public static final ClassTypeAdapterFactory BIT_SET_FACTORY;
    /**
     * A Boolean adapter separate from the one BOOLEAN_FACTORY uses; nothing here ties it to a
     * class.
     */
    public static final BooleanAsStringAdapter BOOLEAN_AS_STRING;
    public static final BoxedTypeAdapterFactory BOOLEAN_FACTORY;
    public static final BoxedTypeAdapterFactory BYTE_FACTORY;
    public static final BoxedTypeAdapterFactory SHORT_FACTORY;
    public static final BoxedTypeAdapterFactory INTEGER_FACTORY;
    public static final ClassTypeAdapterFactory ATOMIC_INTEGER_FACTORY;
    public static final ClassTypeAdapterFactory ATOMIC_BOOLEAN_FACTORY;
    public static final ClassTypeAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY;
    /**
     * Exposed bare: no factory in this class ties it to long or Long.
     */
    public static final LongAdapter LONG;
    public static final BoxedTypeAdapterFactory CHARACTER_FACTORY;
    public static final BigDecimalAdapter BIG_DECIMAL;
    public static final BigIntegerAdapter BIG_INTEGER;
    public static final LazilyParsedNumberAdapter LAZILY_PARSED_NUMBER;
    public static final ClassTypeAdapterFactory STRING_FACTORY;
    public static final ClassTypeAdapterFactory STRING_BUILDER_FACTORY;
    public static final ClassTypeAdapterFactory STRING_BUFFER_FACTORY;
    public static final ClassTypeAdapterFactory URL_FACTORY;
    public static final ClassTypeAdapterFactory URI_FACTORY;
    public static final ClassTypeAdapterFactory INET_ADDRESS_FACTORY;
    public static final ClassTypeAdapterFactory UUID_FACTORY;
    public static final ClassTypeAdapterFactory CURRENCY_FACTORY;
    public static final CalendarTypeAdapterFactory CALENDAR_FACTORY;
    public static final ClassTypeAdapterFactory LOCALE_FACTORY;
    public static final JsonElementAdapter JSON_ELEMENT;
    public static final ClassTypeAdapterFactory JSON_ELEMENT_FACTORY;
    /**
     * The same instance as EnumAdapter.FACTORY, not a new factory.
     */
    public static final EnumTypeAdapterFactory ENUM_FACTORY;

    static {
        final Class<Class> classType = Class.class;
        // Some adapters are passed through nullSafe() before registration and others are passed as
        // constructed; keep each as it is when adding entries.
        final NullSafeTypeAdapter classAdapter = new ClassAdapter().nullSafe();
        CLASS_FACTORY = new ClassTypeAdapterFactory(classType, classAdapter, 0);

        final Class<BitSet> bitSetType = BitSet.class;
        final NullSafeTypeAdapter bitSetAdapter = new BitSetAdapter().nullSafe();
        BIT_SET_FACTORY = new ClassTypeAdapterFactory(bitSetType, bitSetAdapter, 0);

        final BooleanAdapter booleanAdapter = new BooleanAdapter();
        BOOLEAN_AS_STRING = new BooleanAsStringAdapter();
        // boolean.class and Boolean.class are distinct Class objects, so both are given in order
        // to reach booleanAdapter from primitive and boxed declarations alike.
        BOOLEAN_FACTORY = new BoxedTypeAdapterFactory(boolean.class, Boolean.class, booleanAdapter);

        final ByteAdapter byteAdapter = new ByteAdapter();
        BYTE_FACTORY = new BoxedTypeAdapterFactory(byte.class, Byte.class, byteAdapter);

        final ShortAdapter shortAdapter = new ShortAdapter();
        SHORT_FACTORY = new BoxedTypeAdapterFactory(short.class, Short.class, shortAdapter);

        final IntegerAdapter integerAdapter = new IntegerAdapter();
        // Same pairing for int and Integer; the adapter is not passed through nullSafe.
        INTEGER_FACTORY = new BoxedTypeAdapterFactory(int.class, Integer.class, integerAdapter);

        final Class<AtomicInteger> atomicIntegerType = AtomicInteger.class;
        final NullSafeTypeAdapter atomicIntegerAdapter = new AtomicIntegerAdapter().nullSafe();
        // The AtomicInteger, AtomicBoolean and AtomicIntegerArray adapters are each wrapped by
        // nullSafe, unlike the primitive adapters above.
        ATOMIC_INTEGER_FACTORY = new ClassTypeAdapterFactory(atomicIntegerType, atomicIntegerAdapter, 0);

        final Class<AtomicBoolean> atomicBooleanType = AtomicBoolean.class;
        final NullSafeTypeAdapter atomicBooleanAdapter = new AtomicBooleanAdapter().nullSafe();
        ATOMIC_BOOLEAN_FACTORY = new ClassTypeAdapterFactory(atomicBooleanType, atomicBooleanAdapter, 0);

        final Class<AtomicIntegerArray> atomicIntegerArrayType = AtomicIntegerArray.class;
        final NullSafeTypeAdapter atomicIntegerArrayAdapter = new AtomicIntegerArrayAdapter().nullSafe();
        ATOMIC_INTEGER_ARRAY_FACTORY = new ClassTypeAdapterFactory(atomicIntegerArrayType, atomicIntegerArrayAdapter, 0);

        // LONG is only constructed here; unlike the int family, no BoxedTypeAdapterFactory is made
        // for long.
        LONG = new LongAdapter();
        new FloatAdapter();

        new DoubleAdapter();

        final CharacterAdapter characterAdapter = new CharacterAdapter();
        // char and Character share characterAdapter, as with the other primitive pairs.
        CHARACTER_FACTORY = new BoxedTypeAdapterFactory(char.class, Character.class, characterAdapter);

        final StringAdapter stringAdapter = new StringAdapter();
        // BIG_DECIMAL, BIG_INTEGER and LAZILY_PARSED_NUMBER are created without a class, unlike
        // STRING_FACTORY, which ties String to stringAdapter.
        BIG_DECIMAL = new BigDecimalAdapter();
        BIG_INTEGER = new BigIntegerAdapter();
        LAZILY_PARSED_NUMBER = new LazilyParsedNumberAdapter();
        // String gets the bare StringAdapter; a null String still reaches JsonWriter.value as
        // null, since the cast of null succeeds.
        STRING_FACTORY = new ClassTypeAdapterFactory(String.class, stringAdapter, 0);

        final Class<StringBuilder> stringBuilderType = StringBuilder.class;
        final StringBuilderAdapter stringBuilderAdapter = new StringBuilderAdapter();
        // StringBuilderAdapter's write already turns null into a null string, so the factory holds
        // it without nullSafe.
        STRING_BUILDER_FACTORY = new ClassTypeAdapterFactory(stringBuilderType, stringBuilderAdapter, 0);

        final Class<StringBuffer> stringBufferType = StringBuffer.class;
        final StringBufferAdapter stringBufferAdapter = new StringBufferAdapter();
        STRING_BUFFER_FACTORY = new ClassTypeAdapterFactory(stringBufferType, stringBufferAdapter, 0);

        final Class<URL> urlType = URL.class;
        final UrlAdapter urlAdapter = new UrlAdapter();
        URL_FACTORY = new ClassTypeAdapterFactory(urlType, urlAdapter, 0);

        final Class<URI> uriType = URI.class;
        final UriAdapter uriAdapter = new UriAdapter();
        // URI values go through UriAdapter as ASCII text, with a bare, unwrapped adapter as for
        // URL.
        URI_FACTORY = new ClassTypeAdapterFactory(uriType, uriAdapter, 0);

        final Class<InetAddress> inetAddressType = InetAddress.class;
        final InetAddressAdapter inetAddressAdapter = new InetAddressAdapter();
        // InetAddress and JsonElement.class are the only entries given 1 instead of 0.
        INET_ADDRESS_FACTORY = new ClassTypeAdapterFactory(inetAddressType, inetAddressAdapter, 1);

        final Class<UUID> uuidType = UUID.class;
        final UuidAdapter uuidAdapter = new UuidAdapter();
        // UUID also uses a bare adapter whose write maps null to a null string.
        UUID_FACTORY = new ClassTypeAdapterFactory(uuidType, uuidAdapter, 0);

        final Class<Currency> currencyType = Currency.class;
        final NullSafeTypeAdapter currencyAdapter = new CurrencyAdapter().nullSafe();
        // Currency is wrapped, so its null handling is that of NullSafeTypeAdapter, which writes
        // null as JSON null.
        CURRENCY_FACTORY = new ClassTypeAdapterFactory(currencyType, currencyAdapter, 0);

        final CalendarAdapter pairedAdapter = new CalendarAdapter();
        // CALENDAR_FACTORY wraps CalendarAdapter with 1 and is not tied to a class here.
        CALENDAR_FACTORY = new CalendarTypeAdapterFactory(pairedAdapter, 1);

        final Class<Locale> localeType = Locale.class;
        final LocaleAdapter localeAdapter = new LocaleAdapter();
        // Locale is registered bare, with 0 as for most entries.
        LOCALE_FACTORY = new ClassTypeAdapterFactory(localeType, localeAdapter, 0);

        // JsonElementAdapter.INSTANCE is a shared singleton, not an instance made here.
        JSON_ELEMENT = JsonElementAdapter.INSTANCE;
        // JSON_ELEMENT is kept both as its own field and as the adapter inside JSON_ELEMENT_FACTORY.
        JSON_ELEMENT_FACTORY = new ClassTypeAdapterFactory(JsonElement.class, JSON_ELEMENT, 1);

        ENUM_FACTORY = EnumAdapter.FACTORY;
    }
}
