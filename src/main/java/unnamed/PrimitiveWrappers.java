/*
 * Builds, once at class load, a read-only map from each of the nine primitive class objects, void
 * included, to its boxed wrapper class.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps primitive classes to their wrapper classes.
 */
abstract public class PrimitiveWrappers {

    public static final Map<Class<?>, Class<?>> primitiveToWrapper;

    static {
        final Class<?>[] primitives = {
                Boolean.TYPE,
                Byte.TYPE,
                Character.TYPE,
                Double.TYPE,
                Float.TYPE,
                Integer.TYPE,
                Long.TYPE,
                Short.TYPE,
                Void.TYPE
        };

        final Class<?>[] wrappers = {
                Boolean.class,
                Byte.class,
                Character.class,
                Double.class,
                Float.class,
                Integer.class,
                Long.class,
                Short.class,
                Void.class
        };

        // A capacity of 16 holds the nine entries without a resize under HashMap's default 0.75
        // load factor.
        HashMap<Class<?>, Class<?>> primitiveToWrapperMap = new HashMap<Class<?>, Class<?>>(16);
        HashMap<Class<?>, Class<?>> wrapperToPrimitiveMap = new HashMap<Class<?>, Class<?>>(16);
        // The two arrays are paired by index, so their orders must stay aligned; for example,
        // index 5 pairs Integer.TYPE with Integer.class.
        for (int i = 0; i < primitives.length; i++) {
            primitiveToWrapperMap.put(primitives[i], wrappers[i]);
            wrapperToPrimitiveMap.put(wrappers[i], primitives[i]);
        }

        // Read-only view: put or remove on primitiveToWrapper throws
        // UnsupportedOperationException.
        primitiveToWrapper = Collections.unmodifiableMap(primitiveToWrapperMap);
        Collections.unmodifiableMap(wrapperToPrimitiveMap);
    }
}
