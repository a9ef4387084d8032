/*
 * Builds, once in the static initializer, a fixed set of Gson type adapters and factories. Each
 * PrimitiveTypeAdapter picks its behavior from the integer it is given, and every code from 3 to
 * 24 is used by exactly one adapter here. A ClassAdapterFactory ties an adapter to one class. A
 * BoxedAdapterFactory ties it to a primitive type and its wrapper, so both forms reach the same
 * adapter. IndexedAdapterFactory and WrappingAdapterFactory are chosen by an integer selector.
 * Four adapters are held directly, without a factory.
 */
package unnamed;

import com.google.gson.JsonElement;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Locale;
import java.util.UUID;

public abstract class TypeAdapters {

    /**
     * No factory in this class wraps these four adapters.
     */
    public static final PrimitiveTypeAdapter BOOLEAN_ADAPTER;
    public static final PrimitiveTypeAdapter BOOLEAN_ADAPTER_ALT;
    public static final PrimitiveTypeAdapter NUMBER_ADAPTER;
    public static final PrimitiveTypeAdapter INTEGER_ADAPTER;

    public static final ClassAdapterFactory CLASS_FACTORY;
    public static final ClassAdapterFactory BIT_SET_FACTORY;
    /**
     * Each of these matches both the primitive TYPE and its boxed class.
     */
    public static final BoxedAdapterFactory BOOLEAN_FACTORY;
    public static final BoxedAdapterFactory BYTE_FACTORY;
    public static final BoxedAdapterFactory SHORT_FACTORY;
    public static final BoxedAdapterFactory INTEGER_FACTORY;
    public static final ClassAdapterFactory NUMBER_FACTORY;
    public static final BoxedAdapterFactory CHARACTER_FACTORY;
    public static final ClassAdapterFactory STRING_FACTORY;
    public static final ClassAdapterFactory STRING_BUILDER_FACTORY;
    public static final ClassAdapterFactory STRING_BUFFER_FACTORY;
    public static final ClassAdapterFactory URL_FACTORY;
    public static final ClassAdapterFactory URI_FACTORY;
    public static final ClassAdapterFactory INET_ADDRESS_FACTORY;
    public static final ClassAdapterFactory UUID_FACTORY;
    /**
     * Built only from a selector, with no class or adapter.
     */
    public static final IndexedAdapterFactory CURRENCY_FACTORY;
    public static final ClassAdapterFactory LOCALE_FACTORY;
    public static final ClassAdapterFactory JSON_ELEMENT_FACTORY;
    public static final IndexedAdapterFactory ENUM_FACTORY;

    public static final WrappingAdapterFactory CALENDAR_FACTORY;

    static {
        // No initializer line reads another field of this class, so the order of assignments here
        // carries no dependency.
        Class<Class> clazz1 = Class.class;
        PrimitiveTypeAdapter typeAdapter1 = new PrimitiveTypeAdapter(12);
        CLASS_FACTORY = new ClassAdapterFactory(0, clazz1, typeAdapter1);
        Class<BitSet> clazz = BitSet.class;
        PrimitiveTypeAdapter typeAdapter = new PrimitiveTypeAdapter(18);
        BIT_SET_FACTORY = new ClassAdapterFactory(0, clazz, typeAdapter);

        // Adapter 19 goes into BOOLEAN_FACTORY; BOOLEAN_ADAPTER is a separate instance with code
        // 20.
        PrimitiveTypeAdapter booleanTypeAdapter = new PrimitiveTypeAdapter(19);

        BOOLEAN_ADAPTER = new PrimitiveTypeAdapter(20);
        BOOLEAN_FACTORY = new BoxedAdapterFactory(Boolean.TYPE, Boolean.class, booleanTypeAdapter);
        PrimitiveTypeAdapter byteTypeAdapter = new PrimitiveTypeAdapter(21);

        BYTE_FACTORY = new BoxedAdapterFactory(Byte.TYPE, Byte.class, byteTypeAdapter);
        SHORT_FACTORY = new BoxedAdapterFactory(Short.TYPE, Short.class, new PrimitiveTypeAdapter(22));
        PrimitiveTypeAdapter intTypeAdapter = new PrimitiveTypeAdapter(23);

        INTEGER_FACTORY = new BoxedAdapterFactory(Integer.TYPE, Integer.class, intTypeAdapter);

        // A separate instance from adapter 23, which INTEGER_FACTORY wraps.
        INTEGER_ADAPTER = new PrimitiveTypeAdapter(24);
        PrimitiveTypeAdapter numberTypeAdapter = new PrimitiveTypeAdapter(3);

        NUMBER_FACTORY = new ClassAdapterFactory(0, Number.class, numberTypeAdapter);
        PrimitiveTypeAdapter charTypeAdapter = new PrimitiveTypeAdapter(4);

        CHARACTER_FACTORY = new BoxedAdapterFactory(Character.TYPE, Character.class, charTypeAdapter);
        PrimitiveTypeAdapter stringTypeAdapter = new PrimitiveTypeAdapter(5);

        // These two are created between building the string adapter and its factory; the order has
        // no effect on either.
        NUMBER_ADAPTER = new PrimitiveTypeAdapter(6);
        BOOLEAN_ADAPTER_ALT = new PrimitiveTypeAdapter(7);
        STRING_FACTORY = new ClassAdapterFactory(0, String.class, stringTypeAdapter);
        Class<StringBuilder> sbClass = StringBuilder.class;
        PrimitiveTypeAdapter typeAdapter2 = new PrimitiveTypeAdapter(8);
        STRING_BUILDER_FACTORY = new ClassAdapterFactory(0, sbClass, typeAdapter2);
        Class<StringBuffer> sbClass1 = StringBuffer.class;
        PrimitiveTypeAdapter typeAdapter3 = new PrimitiveTypeAdapter(9);
        STRING_BUFFER_FACTORY = new ClassAdapterFactory(0, sbClass1, typeAdapter3);
        Class<URL> clazz2 = URL.class;
        PrimitiveTypeAdapter typeAdapter4 = new PrimitiveTypeAdapter(10);
        URL_FACTORY = new ClassAdapterFactory(0, clazz2, typeAdapter4);
        Class<URI> clazz3 = URI.class;
        PrimitiveTypeAdapter typeAdapter5 = new PrimitiveTypeAdapter(11);
        URI_FACTORY = new ClassAdapterFactory(0, clazz3, typeAdapter5);
        Class<InetAddress> clazz4 = InetAddress.class;
        PrimitiveTypeAdapter typeAdapter6 = new PrimitiveTypeAdapter(13);
        // This factory and JSON_ELEMENT_FACTORY pass 1 as the first argument; all other class
        // factories pass 0.
        INET_ADDRESS_FACTORY = new ClassAdapterFactory(1, clazz4, typeAdapter6);
        Class<UUID> clazz5 = UUID.class;
        PrimitiveTypeAdapter typeAdapter7 = new PrimitiveTypeAdapter(14);
        UUID_FACTORY = new ClassAdapterFactory(0, clazz5, typeAdapter7);
        // The currency and enum factories differ only in their selectors, 5 and 6.
        CURRENCY_FACTORY = new IndexedAdapterFactory(5);
        // CALENDAR_FACTORY wraps adapter 15 and takes no class.
        CALENDAR_FACTORY = new WrappingAdapterFactory(3, new PrimitiveTypeAdapter(15));
        Class<Locale> clazz6 = Locale.class;
        PrimitiveTypeAdapter typeAdapter8 = new PrimitiveTypeAdapter(16);
        LOCALE_FACTORY = new ClassAdapterFactory(0, clazz6, typeAdapter8);
        Class<JsonElement> clazz7 = JsonElement.class;
        PrimitiveTypeAdapter typeAdapter9 = new PrimitiveTypeAdapter(17);
        JSON_ELEMENT_FACTORY = new ClassAdapterFactory(1, clazz7, typeAdapter9);
        ENUM_FACTORY = new IndexedAdapterFactory(6);
    }

}
