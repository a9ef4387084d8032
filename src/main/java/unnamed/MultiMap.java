/*
 * Maps each key to a collection of values, over a backing map that must be empty when passed in,
 * or the constructor throws. totalSize counts values across all keys; the iterators adjust it and
 * clearAll resets it to 0. getMap builds its view lazily to match the backing map's type:
 * navigable, sorted or plain.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;

public final class MultiMap extends BaseMultiMap implements Serializable {
    public final transient Map map;
    public transient int totalSize;
    public transient ValueList valueSupplier;

    public MultiMap(Map map) {
        super(0);
        if (!map.isEmpty()) {
            Assert.throwIllegalArgument();
            throw null;
        } else {
            this.map = map;
        }
    }

    @Override
    public final Map getMap() {
        Map map = this.entrySet;
        if (map == null) {
            Map source = this.map;
            MapView2 view;
            if (source instanceof NavigableMap) {
                view = new NavigableMapView(this, (NavigableMap) source);
            } else if (source instanceof SortedMap) {
                view = new SortedMapView(this, (SortedMap) source);
            } else {
                view = new MapView2(this, source);
            }
            // The view is cached in entrySet, so later calls return the same object.
            this.entrySet = view;
            return view;
        }
        return map;
    }

    public final void clearAll() {
        final Map map = this.map;
        for (Collection collection : (Collection<Collection>) map.values()) {
            collection.clear();
        }
        map.clear();
        // Each collection is cleared before the map, so anyone still holding one also sees it
        // empty.
        this.totalSize = 0;
    }

    public final Collection currentList() {
        return (List) this.valueSupplier.get();
    }
}
