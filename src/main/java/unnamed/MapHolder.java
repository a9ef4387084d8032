package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds one map. The int constructor makes the access-ordered map of an LRU cache: get moves an
 * entry to the end, so the first entry is the least recently used one.
 */
public final class MapHolder {
    public final Map map;

    public MapHolder(Map map) {
        this.map = map;
    }

    public MapHolder(int initialCapacity) {
        this.map = new LinkedHashMap(initialCapacity, 0.75f, true);
    }
}
