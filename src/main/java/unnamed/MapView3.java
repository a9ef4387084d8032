/*
 * Base for map-backed views whose equals, hashCode and toString all delegate to the map returned
 * by getMap. The keySet, values and asMap fields are caches for subclasses.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public abstract class MapView3 {
    public transient Set keySet;
    public transient ValueCollection values;
    public transient Map asMap;

    public MapView3() {}

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof MapView3) {
            MapView3 view = (MapView3) other;
            // Both sides are cast to MultiMap, and equality is decided by comparing their
            // underlying maps.
            return ((MultiMap) this).getMap().equals(((MultiMap) view).getMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.getMap().hashCode();
    }

    @Override
    public final String toString() {
        return this.getMap().toString();
    }

    public abstract Map getMap();

    public MapView3(int i) {}
}
