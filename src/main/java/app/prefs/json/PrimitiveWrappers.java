/*
 * Builds two fixed lookup tables between the nine primitive classes, void included, and their
 * wrapper classes. The static initializer fills them once through add and then publishes read-only
 * views. A class is a primitive or a wrapper exactly when it is a key in the matching map; for
 * example, wrapperToPrimitive.get(Integer.class) gives int.class, and
 * primitiveToWrapper.get(int.class) gives Integer.class.
 */
package app.prefs.json;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PrimitiveWrappers {
    public static final Map<Class<?>, Class<?>> primitiveToWrapper;
    public static final Map<Class<?>, Class<?>> wrapperToPrimitive;

    static {
        Map<Class<?>, Class<?>> primitiveToWrapperMap = new HashMap<>(16);
        Map<Class<?>, Class<?>> wrapperToPrimitiveMap = new HashMap<>(16);
        add(primitiveToWrapperMap, wrapperToPrimitiveMap, boolean.class, Boolean.class);
        add(primitiveToWrapperMap, wrapperToPrimitiveMap, byte.class, Byte.class);
        add(primitiveToWrapperMap, wrapperToPrimitiveMap, char.class, Character.class);
        add(primitiveToWrapperMap, wrapperToPrimitiveMap, double.class, Double.class);
        add(primitiveToWrapperMap, wrapperToPrimitiveMap, float.class, Float.class);
        add(primitiveToWrapperMap, wrapperToPrimitiveMap, int.class, Integer.class);
        add(primitiveToWrapperMap, wrapperToPrimitiveMap, long.class, Long.class);
        add(primitiveToWrapperMap, wrapperToPrimitiveMap, short.class, Short.class);
        // The void/Void pair is included too, so a lookup of void.class or Void.class also
        // succeeds.
        add(primitiveToWrapperMap, wrapperToPrimitiveMap, void.class, Void.class);
        // The unmodifiable views throw UnsupportedOperationException on put or remove, so the nine
        // pairs stay fixed after class initialization.
        primitiveToWrapper = Collections.unmodifiableMap(primitiveToWrapperMap);
        wrapperToPrimitive = Collections.unmodifiableMap(wrapperToPrimitiveMap);
    }

    /**
     * Adds the given classes to the given maps.
     *
     * @param primitiveClass the primitive class
     * @param wrapperClass   the wrapper class
     */
    private static void add(Map<Class<?>, Class<?>> primitiveToWrapperMap,
            Map<Class<?>, Class<?>> wrapperToPrimitiveMap,
            Class<?> primitiveClass,
            Class<?> wrapperClass) {
        // Writing each pair in both directions keeps the two maps exact inverses of each other.
        primitiveToWrapperMap.put(primitiveClass, wrapperClass);
        wrapperToPrimitiveMap.put(wrapperClass, primitiveClass);
    }
}
