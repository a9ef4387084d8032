package unnamed;

import kotlinx.collections.immutable.PersistentMap;

/**
 * An immutable set that keeps insertion order: links maps each element to its Links, first and
 * last are the ends (Sentinels.END when empty). Writers build a new set instead of changing one.
 */
public final class OrderedSet {
    public final Object first;
    public final Object last;
    public final PersistentMap links;

    public OrderedSet(Object first, Object last, PersistentMap links) {
        this.first = first;
        this.last = last;
        this.links = links;
    }

    public boolean isEmpty() {
        return links.isEmpty();
    }
}
