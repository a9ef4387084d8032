/*
 * Iterates one of three views of a MultiMap: the backing map's entries (kind 0), its keys (kind
 * 1), or the values of one key's collection (kind 2). Removal through the iterator keeps
 * MultiMap.totalSize equal to the number of stored values. Removing an entry or key subtracts its
 * collection's size and clears it, while removing a single value subtracts one. For kinds 0 and 1,
 * current remembers what next() last reached so remove() can act on it. For kind 2 it holds the
 * collection seen at construction, which is checked against the owner on each step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class CollectionIterator implements Iterator {
    public final int kind;
    public final Object owner;
    public final Iterator iterator;
    /**
     * The last entry value or entry for kinds 0 and 1, null after remove(); the captured
     * collection for kind 2.
     */
    public Object current;

    public CollectionIterator(MapView2 mapView) {
        super();
        this.kind = 0;
        this.owner = mapView;
        this.iterator = mapView.map.entrySet().iterator();
    }

    public CollectionIterator(KeyView keyView, Iterator sourceIterator) {
        super();
        this.kind = 1;
        this.iterator = sourceIterator;
        this.owner = keyView;
    }

    public CollectionIterator(CollectionOwner owner) {
        super();
        this.kind = 2;
        this.owner = owner;
        Collection list = owner.collection;
        this.current = list;
        // A List gets a listIterator; any other collection uses its plain iterator.
        this.iterator = list instanceof List ? ((List) list).listIterator() : list.iterator();
    }

    public CollectionIterator(CollectionOwner owner, ListIterator listIterator) {
        super();
        this.kind = 2;
        this.owner = owner;
        this.current = owner.collection;
        this.iterator = listIterator;
    }

    /**
     * validate() runs first, then the owner must still hold the very collection seen at
     * construction; a replaced collection is reported as a concurrent modification.
     */
    public void checkModCount() {
        CollectionOwner collectionOwner = (CollectionOwner) this.owner;
        collectionOwner.validate();
        if (collectionOwner.collection == (Collection) this.current) {
            return;
        }
        Assert.throwConcurrentModification();
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.iterator.hasNext();
            case 1:
                return this.iterator.hasNext();
            default:
                checkModCount();
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                Object entryObject = this.iterator.next();
                Map.Entry entry = (Map.Entry) entryObject;
                // The entry's collection is kept so remove() can subtract its size.
                this.current = (Collection) entry.getValue();
                return ((MapView2) this.owner).wrapEntry(entry);
            }
            case 1: {
                Object entryObject = this.iterator.next();
                Map.Entry entry = (Map.Entry) entryObject;
                this.current = entry;
                return entry.getKey();
            }
            default:
                checkModCount();
                return this.iterator.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: {
                // A null current means no next() since construction or the last remove, which is
                // reported as an error.
                if (((Collection) this.current) != null) {
                    this.iterator.remove();
                    MultiMap multiMap = ((MapView2) this.owner).multiMap;
                    int valueSize = ((Collection) this.current).size();
                    // A key with 3 values lowers totalSize by 3, and clearing the collection
                    // empties it for any other holder.
                    multiMap.totalSize -= valueSize;
                    ((Collection) this.current).clear();
                    this.current = null;
                    return;
                } else {
                    Assert.error("no calls to next() since the last call to remove()");
                    return;
                }
            }
            case 1: {
                Object entry = this.current;
                if (((Map.Entry) entry) != null) {
                    Collection collection = (Collection) ((Map.Entry) entry).getValue();
                    this.iterator.remove();
                    MultiMap multiMap = ((KeyView) this.owner).multiMap;
                    int valueSize = collection.size();
                    multiMap.totalSize -= valueSize;
                    collection.clear();
                    this.current = null;
                    return;
                } else {
                    Assert.error("no calls to next() since the last call to remove()");
                    return;
                }
            }
            default: {
                this.iterator.remove();
                CollectionOwner owner = (CollectionOwner) this.owner;
                // One value removed, so the total drops by one before the owner is asked to
                // removeIfEmpty.
                owner.multiMap.totalSize--;
                owner.removeIfEmpty();
                return;
            }
        }
    }
}
