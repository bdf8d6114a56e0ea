package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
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
 * The JSON mapper: its adapter factories, tried in order for a type (the first adapter found
 * is kept per type), and writing a value as JSON. htmlSafe: strings are written HTML-safe.
 */
public final class Gson {
    public final List<TypeAdapterFactory> factories;
    public final boolean htmlSafe;
    public final FormattingStyle formattingStyle;
    private final ConcurrentHashMap<Type, TypeAdapter> typeTokenCache = new ConcurrentHashMap<>();

    public Gson() {
        this.htmlSafe = true;
        this.formattingStyle = FormattingStyle.COMPACT;
        ArrayList<TypeAdapterFactory> factories = new ArrayList<>();
        factories.add(TypeAdapters.JSON_ELEMENT_FACTORY);
        factories.add(ObjectAdapter.FACTORY);
        factories.add(TypeAdapters.STRING_FACTORY);
        factories.add(TypeAdapters.INTEGER_FACTORY);
        factories.add(TypeAdapters.BOOLEAN_FACTORY);
        factories.add(TypeAdapters.BYTE_FACTORY);
        factories.add(TypeAdapters.SHORT_FACTORY);
        factories.add(new BoxedTypeAdapterFactory(long.class, Long.class, TypeAdapters.LONG));
        factories.add(new BoxedTypeAdapterFactory(double.class, Double.class, new DoubleAdapter()));
        factories.add(new BoxedTypeAdapterFactory(float.class, Float.class, new FloatAdapter()));
        factories.add(new ClassTypeAdapterFactory(Number.class, TypeAdapters.LAZILY_PARSED_NUMBER, 0));
        factories.add(TypeAdapters.ATOMIC_INTEGER_FACTORY);
        factories.add(TypeAdapters.ATOMIC_BOOLEAN_FACTORY);
        factories.add(TypeAdapters.ATOMIC_INTEGER_ARRAY_FACTORY);
        factories.add(TypeAdapters.CHARACTER_FACTORY);
        factories.add(TypeAdapters.STRING_BUILDER_FACTORY);
        factories.add(TypeAdapters.STRING_BUFFER_FACTORY);
        factories.add(new ClassTypeAdapterFactory(BigDecimal.class, TypeAdapters.BIG_DECIMAL, 0));
        factories.add(new ClassTypeAdapterFactory(BigInteger.class, TypeAdapters.BIG_INTEGER, 0));
        factories.add(new ClassTypeAdapterFactory(LazilyParsedNumber.class, TypeAdapters.LAZILY_PARSED_NUMBER, 0));
        factories.add(TypeAdapters.URL_FACTORY);
        factories.add(TypeAdapters.URI_FACTORY);
        factories.add(TypeAdapters.UUID_FACTORY);
        factories.add(TypeAdapters.CURRENCY_FACTORY);
        factories.add(TypeAdapters.LOCALE_FACTORY);
        factories.add(TypeAdapters.INET_ADDRESS_FACTORY);
        factories.add(TypeAdapters.BIT_SET_FACTORY);
        factories.add(TypeAdapters.CALENDAR_FACTORY);
        factories.add(TypeAdapters.CLASS_FACTORY);
        factories.add(CollectionAdapter.FACTORY);
        factories.add(TypeAdapters.ENUM_FACTORY);
        factories.add(new ReflectiveAdapterFactory());
        this.factories = factories;
    }

    /** The adapter for a type: the first one a factory gives. */
    public final TypeAdapter getAdapter(TypeToken type) {
        TypeAdapter adapter = typeTokenCache.get(type.getType());
        if (adapter != null) {
            return adapter;
        }
        for (TypeAdapterFactory factory : factories) {
            adapter = factory.create(this, type);
            if (adapter != null) {
                typeTokenCache.putIfAbsent(type.getType(), adapter);
                return adapter;
            }
        }
        throw new IllegalArgumentException("GSON (2.13.1) cannot handle " + type.getType());
    }

    /**
     * Writes the value as the given type. A legacy-strict writer is lenient meanwhile; the
     * writer's strictness and flags are put back afterwards.
     */
    public final void toJson(Object value, Type type, JsonWriter writer) {
        TypeAdapter adapter = getAdapter(TypeToken.get(type));
        Strictness strictness = writer.getStrictness();
        if (strictness == Strictness.LEGACY_STRICT) {
            writer.setStrictness(Strictness.LENIENT);
        }
        boolean oldHtmlSafe = writer.isHtmlSafe();
        boolean oldSerializeNulls = writer.getSerializeNulls();
        writer.setHtmlSafe(htmlSafe);
        writer.setSerializeNulls(false);
        try {
            adapter.write(writer, value);
        } catch (IOException e) {
            throw new JsonParseException(e);
        } finally {
            writer.setStrictness(strictness);
            writer.setHtmlSafe(oldHtmlSafe);
            writer.setSerializeNulls(oldSerializeNulls);
        }
    }
}
