/*
 * A LinkedHashMap kept in access order, working as a bounded least-recently-used cache from
 * CacheKey to String. Each read moves its entry to the end. After each insertion, the eldest entry
 * is dropped once the size exceeds config.maxEntries.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {
    public final CacheConfig config;

    public LruMap(CacheConfig config) {
        // The third argument true orders entries by access rather than insertion, which makes
        // eviction drop the least recently used entry.
        super(16, 0.75f, true);
        this.config = config;
    }

    @Override
    public final boolean containsKey(Object key) {
        // Keys of any other type count as absent without touching the map; get and remove return
        // null for them, and getOrDefault returns the default.
        return key instanceof CacheKey ? super.containsKey((CacheKey) key) : false;
    }

    @Override
    public final boolean containsValue(Object value) {
        return value instanceof String ? super.containsValue((String) value) : false;
    }

    @Override
    public final Object get(Object key) {
        return key instanceof CacheKey ? (String) super.get((CacheKey) key) : null;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        return key instanceof CacheKey ? (String) super.getOrDefault((CacheKey) key, (String) defaultValue) : defaultValue;
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (key instanceof CacheKey) {
            return (value instanceof String) && super.remove((CacheKey) key, (String) value);
        }
        return false;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // For example, with maxEntries 2, adding a third key makes the size 3, so the least
        // recently accessed entry is removed.
        return super.size() > this.config.maxEntries;
    }

    @Override
    public final Object remove(Object key) {
        return key instanceof CacheKey ? (String) super.remove((CacheKey) key) : null;
    }
}
