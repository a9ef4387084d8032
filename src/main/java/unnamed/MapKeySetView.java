/*
 * Key set of an array-backed map: size comes from the map's count, membership from a non-null map
 * lookup, and iteration, array copying and the list view all come from the shared key list.
 */
package unnamed;

public final class MapKeySetView extends ImmutableSetBase {
    public final transient KeyList asList;
    public final transient ArrayBackedMap map;

    public MapKeySetView(ArrayBackedMap map, KeyList list) {
        this.map = map;
        this.asList = list;
    }

    public final ImmutableListBase asListView() {
        return this.asList;
    }

    public final int copyIntoArray(int i, Object[] objArr) {
        return this.asList.copyIntoArray(i, objArr);
    }

    public final boolean contains(Object obj) {
        return this.map.get(obj) != null;
    }

    /**
     * Reports itself as a partial view over the map's storage.
     */
    public final boolean isPartialView() {
        return true;
    }

    public final ReadOnlyIterator iterator() {
        return this.asList.listIterator(0);
    }

    public final int size() {
        return this.map.count;
    }
}
