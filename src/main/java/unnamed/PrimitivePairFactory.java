/*
 * Adapter factory that answers its single adapter when the requested raw type is either the
 * primitive class or its boxed class, and null otherwise.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Serves one adapter for a primitive type and its boxed class alike.
 */
public final class PrimitivePairFactory extends AdapterFactory {
    public final Class primitiveType;
    public final Class boxedType;
    public final ValueAdapter adapter;

    public PrimitivePairFactory(Class primitiveType, Class boxedType, ValueAdapter adapter) {
        super(0);
        this.primitiveType = primitiveType;
        this.boxedType = boxedType;
        this.adapter = adapter;
    }

    @Override
    public ValueAdapter create(FileCache cache, TypeToken key) {
        Class type = key.getRawType();
        // The classes compare by identity; int.class and Integer.class are distinct objects, so
        // both are checked.
        return type == this.primitiveType || type == this.boxedType ? this.adapter : null;
    }
}
