/*
 * Writes values whose declared type is Object with a Gson JsonWriter. A null is written as JSON
 * null; any other value is delegated to the adapter that the registry returns for its runtime
 * class.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ObjectTypeAdapter extends ValueAdapter {
    public static final IndexedAdapterFactory FACTORY = new IndexedAdapterFactory(2);
    public final AdapterRegistry registry;

    public ObjectTypeAdapter(AdapterRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(JsonWriter output, Object obj) throws IOException {
        if (obj == null) {
            output.nullValue();
            return;
        }
        Class cls = obj.getClass();
        // For example, a String value is written by whatever adapter the registry returns for
        // String.
        ValueAdapter adapter = this.registry.getAdapter(new TypeKey(cls));
        // A runtime type that resolves back to this adapter is written as an empty object.
        if (adapter instanceof ObjectTypeAdapter) {
            output.beginObject();
            output.endObject();
        } else {
            adapter.write(output, obj);
        }
    }
}
