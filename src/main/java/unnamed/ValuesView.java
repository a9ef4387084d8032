/*
 * A Collection view over the values of a kf map. Reads, clear and removals go straight to the map
 * through index lookups, and add and addAll are unsupported. size, toArray and the bulk removals
 * walk entries by index, from 0 up to the map's count n.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesView implements Collection {
    public final kf map;

    public ValuesView(kf map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // A negative index from a() means the value is absent.
        return this.map.a(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // The iterator is the map's ff iterator in mode 1.
        return new ff(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        o43 table = this.map;
        int index = table.a(obj);
        if (index < 0) {
            return false;
        }
        table.f(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        o43 table = this.map;
        int size = table.n;
        int index = 0;
        boolean changed = false;
        // After f(index) removes an entry, index steps back and size shrinks, so the same slot is
        // checked again. Example: entries x, y, z with x removed: index returns to 0, size becomes
        // 2, and slot 0 is checked again.
        while (index < size) {
            if (elements.contains(table.h(index))) {
                table.f(index);
                index--;
                size--;
                changed = true;
            }
            index++;
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        o43 table = this.map;
        int size = table.n;
        int index = 0;
        boolean changed = false;
        // Same index walk as removeAll, but it removes the entries the argument does not contain.
        while (index < size) {
            if (!elements.contains(table.h(index))) {
                table.f(index);
                index--;
                size--;
                changed = true;
            }
            index++;
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.map.n;
    }

    @Override
    public final Object[] toArray() {
        o43 table = this.map;
        int size = table.n;
        Object[] array = new Object[size];
        for (int index = 0; index < size; index++) {
            array[index] = table.h(index);
        }
        return array;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        o43 table = this.map;
        int size = table.n;
        // A too-small array is replaced by a new one of the same component type and exact size.
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int index = 0; index < size; index++) {
            array[index] = table.h(index);
        }
        // A larger array gets a null right after the last value, and the slots beyond it are left
        // as they were.
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
}
