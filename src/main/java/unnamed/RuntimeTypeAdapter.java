/*
 * Writes a value with the adapter for its runtime class when the declared type is Object, a type
 * variable or a class. The runtime adapter is fetched from the shared cache, and the given
 * delegate is kept when no lookup happens or when that rule in the write method rejects the
 * runtime adapter.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter extends ValueAdapter {
    public final FileCache gson;
    public final ValueAdapter delegate;
    public final Type declaredType;

    public RuntimeTypeAdapter(FileCache gson, ValueAdapter delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        ValueAdapter chosenDelegate;
        Type type = this.declaredType;
        if (value != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
            type = value.getClass();
        }

        chosenDelegate = this.delegate;
        // A null value, or a runtime class equal to the declared type, keeps the delegate with no
        // lookup. For example, a String under a declared Object asks the cache for the String
        // adapter.
        if (type != this.declaredType) {
            TypeKey typeToken = new TypeKey(type);
            ValueAdapter typeAdapter = this.gson.getAdapter(typeToken);

            // Prefer the runtime type's adapter unless only it is an ObjectMapAdapter
            if (!(typeAdapter instanceof ObjectMapAdapter) || (chosenDelegate instanceof ObjectMapAdapter)) {
                chosenDelegate = typeAdapter;
            }
        }

        chosenDelegate.write(writer, value);
    }
}
