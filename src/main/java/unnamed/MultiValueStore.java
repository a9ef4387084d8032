package unnamed;

import androidx.collection.MutableScatterMap;
import java.util.ArrayList;

/**
 * Several values per key over a scatter map: a key with one value holds it as is, a key with more
 * holds them in an ArrayList in the order they were added.
 */
public final class MultiValueStore {
    public final MutableScatterMap store;

    public MultiValueStore(MutableScatterMap store) {
        this.store = store;
    }

    public static void add(MutableScatterMap store, Object key, Object value) {
        Object current = store.get(key);
        if (current == null) {
            store.set(key, value);
        } else if (current instanceof ArrayList) {
            ((ArrayList) current).add(value);
        } else {
            ArrayList values = new ArrayList();
            values.add(current);
            values.add(value);
            store.set(key, values);
        }
    }
}
