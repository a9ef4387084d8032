/*
 * Gives a live Set view over an AvlTree. A viewType of 0 is the entry set, whose members are map
 * entries matched by both key and value; any other viewType is the key set. Both views share the
 * tree's size and clear, iterate with an AvlIterator whose mode follows the view, and remove nodes
 * from the tree itself, so any change through the view changes the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapView4 extends AbstractSet {
    /**
     * 0 selects entry-set behaviour; any other value selects key-set behaviour.
     */
    public final int viewType;
    public final AvlTree map;

    public MapView4(AvlTree avlTree, int i) {
        super();
        this.viewType = i;
        this.map = avlTree;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public void clear() {
        switch (this.viewType) {
            case 0:
                this.map.clear();
                break;
            default:
                this.map.clear();
                break;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean contains(Object element) {
        switch (this.viewType) {
            case 0:
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object key = entry.getKey();
                    AvlEntry avlEntry = null;
                    // A null key is never looked up, so an entry with a null key is never
                    // contained.
                    if (key != null) {
                        try {
                            // findNode throws ClassCastException when the key's type cannot be
                            // compared. That exception is swallowed, so the entry counts as absent
                            // instead of failing.
                            avlEntry = this.map.findNode(key, false);
                        } catch (ClassCastException unused) {
                        }
                    }
                    if (avlEntry != null) {
                        Object value = avlEntry.value;
                        Object value2 = entry.getValue();
                        // Values match when they are the same reference or equal by equals(). A
                        // null stored value matches only a null entry value.
                        if (value == value2 || (value != null && value.equals(value2))) {
                            if (avlEntry != null) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            default:
                // For the key view, membership is key membership in the tree.
                return this.map.containsKey(element);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set, java.lang.Iterable
    public Iterator iterator() {
        switch (this.viewType) {
            case 0:
                // Passes iterator mode 0 for the entry view and 1 for the key view.
                return new AvlIterator(this.map, 0);
            default:
                return new AvlIterator(this.map, 1);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean remove(Object element) {
        AvlEntry avlEntry = null;
        switch (this.viewType) {
            case 0:
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object key = entry.getKey();
                    if (key != null) {
                        try {
                            avlEntry = this.map.findNode(key, false);
                        } catch (ClassCastException unused) {
                        }
                    }
                    if (avlEntry != null) {
                        Object value = avlEntry.value;
                        Object value2 = entry.getValue();
                        if (value == value2 || (value != null && value.equals(value2))) {
                            if (avlEntry != null) {
                                // Removes the node only when both the key and the value match the
                                // given entry.
                                this.map.removeNode(avlEntry, true);
                                return true;
                            }
                        }
                    }
                }
                return false;
            default:
                // Removing a null key, or a key that findNode rejects, returns false and leaves
                // the tree unchanged.
                if (element != null) {
                    try {
                        avlEntry = this.map.findNode(element, false);
                    } catch (ClassCastException unused2) {
                    }
                }
                if (avlEntry != null) {
                    this.map.removeNode(avlEntry, true);
                }
                // True only when a node was found and removed.
                return avlEntry != null;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public int size() {
        switch (this.viewType) {
            case 0:
                // Both views have one element per tree node, so each reports the tree's size.
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
