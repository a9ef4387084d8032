/*
 * A growable list stored in a caller-supplied Object array, where size counts the live slots at
 * the front. Inserts call grow when needed, then shift the tail right with System.arraycopy.
 * Removals shift the tail left and null the freed slots. Lookups compare with Kotlin's null-aware
 * equality, and asList returns one cached view over this list.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * Provides a dynamic, random access (fast), index-addressable array implementation.
 * 支持随机访问的列表，允许增删改查内部元素，构建时需要传入数组
 */
public final class ObjectArrayList implements RandomAccess {
    /**
     * Slots at index size and beyond hold no live elements; the array's length is the capacity.
     */
    public Object[] elements;
    public int size;

    /**
     * Starts empty even if the array has contents; the array serves only as initial capacity, so
     * new Object[10] holds ten elements before growing.
     */
    public ObjectArrayList(final Object elements[]) {
        size = 0;
        this.elements = elements;
    }

    /**
     * 在指定位置插入元素
     *
     * @param index index
     * @param k     value
     */
    public final void insert(int index, Object k) {
        // index must lie in 0..size, and the tail from index shifts one slot right. Example: with
        // size 3, inserting at 1 moves slots 1 and 2 to slots 2 and 3.
        final int n = size + 1;
        if (elements.length < n) {
            grow(n);
        }
        final Object y[] = elements;
        if (index != size) {
            System.arraycopy(y, index, y, index + 1, size - index);
        }
        y[index] = k;
        ++size;
    }

    /**
     * 列表尾部插入元素
     *
     * @param k value
     */
    public final void append(Object k) {
        // Uses the same growth rule as insert, without any shift.
        final int n = size + 1;
        if (elements.length < n) {
            grow(n);
        }
        final Object y[] = elements;
        y[size] = k;
        ++size;
    }

    /**
     * 在指定位置，插入另一个列表所有元素
     *
     * @param index index
     * @param other list
     */
    public final void insertAll(int index, ObjectArrayList other) {
        // Copies only the first otherSize slots of other; an empty other leaves this list
        // untouched.
        final int otherSize = other.size;
        if (otherSize == 0) {
            return;
        }
        final int n = size + otherSize;
        if (elements.length < n) {
            grow(n);
        }
        final Object y[] = elements;
        // The tail moves first, opening a gap of otherSize slots at index.
        if (index != size) {
            System.arraycopy(y, index, y, index + otherSize, size - index);
        }
        System.arraycopy(other.elements, 0, y, index, otherSize);
        size += otherSize;
    }

    /**
     * 在指定位置，插入另一个列表所有元素
     *
     * @param offset index
     * @param l      list
     */
    public final void insertList(final int offset, final List l) {
        if (l.isEmpty()) {
            return;
        }
        // The gap is sized from count, then filled element by element with l.get.
        final int count = l.size();
        final int n = size + count;
        if (this.elements.length < n) {
            grow(n);
        }
        Object[] arr = this.elements;
        if (offset != this.size) {
            System.arraycopy(arr, offset, arr, offset + count, this.size - offset);
        }
        for (int i = 0, j; i < (j = l.size());
                ) {
            arr[i + offset] = l.get(i);
            i++;
        }
        this.size += count;
    }

    /**
     * 在指定位置，插入集合所有元素
     *
     * @param offset index
     * @param l      collection
     * @return 集合为空时返回 false
     */
    public final boolean insertCollection(final int offset, final Collection l) {
        if (l.isEmpty()) {
            return false;
        }
        final int count = l.size();
        final int n = size + count;
        if (this.elements.length < n) {
            grow(n);
        }
        Object[] arr = this.elements;
        if (offset != this.size) {
            System.arraycopy(arr, offset, arr, offset + count, this.size - offset);
        }
        // A negative cursor means the index passed Integer.MAX_VALUE; throwIndexOverflow throws,
        // so the throw null after it is never reached.
        int cursor = 0;
        for (Object e : l) {
            int next = cursor + 1;
            if (cursor < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            arr[cursor + offset] = e;
            cursor = next;
        }
        size += count;
        return true;
    }

    /**
     * 返回列表视图
     *
     * @return list
     */
    public final List asList() {
        // Built on the first call and cached in view, so later calls return the same view.
        if (this.view == null) {
            this.view = new ArrayListView(1, this);
        }
        return this.view;
    }

    /**
     * 清空元素
     */
    public final void clear() {
        // Nulls only the live slots so no references linger; the capacity is kept.
        Object[] c = this.elements;
        for (int i = 0, j = this.size; i < j; ) {
            c[i] = null;
            ++i;
        }
        this.size = 0;
    }

    /**
     * 是否包含
     *
     * @param key key
     * @return 是否包含
     */
    public final boolean contains(final Object key) {
        // Scans from the last element down; through areEqual, a null key matches a null slot.
        for (int i = size; i-- != 0; ) {
            if (Intrinsics.areEqual(elements[i], key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 返回索引
     *
     * @param key key
     * @return 第一个匹配元素的索引，不存在时为 -1
     */
    public final int indexOf(Object key) {
        // Scans upward so the first match wins; remove relies on this to delete only the first
        // equal element.
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(key, elements[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 移除元素
     *
     * @param k value
     */
    public final boolean remove(final Object k) {
        final int index = indexOf(k);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    /** The element at index, which must be below size. */
    public final Object get(int index) {
        // Only an index of size or more is rejected, so unused capacity slots are never returned.
        if (index >= size) {
            throw new IndexOutOfBoundsException("Index (" + index + ") is greater than or equal to list size (" + size + ")");
        }
        return elements[index];
    }

    /**
     * 移除指定位置元素
     *
     * @param index index
     */
    public final Object removeAt(int index) {
        // Shifts the tail left by one and nulls the old last slot so the array keeps no stale
        // reference. Example: with size 4, removeAt(1) moves slots 2 and 3 down one and clears
        // slot 3.
        Object old = elements[index];
        if (index != size - 1) {
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }
        elements[--size] = null;
        return old;
    }

    /**
     * 移除列表指定区间元素
     *
     * @param fromIndex 起始位置
     * @param toIndex   结束位置（不含）
     */
    public final void removeRange(int fromIndex, int toIndex) {
        // An empty or reversed range does nothing.
        if (toIndex <= fromIndex) {
            return;
        }
        if (toIndex < size) {
            System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex);
        }
        // Example: with size 5, removeRange(1, 3) copies slots 3 and 4 to 1 and 2, newSize becomes
        // 3, and slots 3 and 4 are nulled.
        int newSize = size - (toIndex - fromIndex);
        int n = size - 1;
        if (newSize <= n) {
            for (int i = newSize; ; ) {
                elements[i] = (Object) null;
                if (i == n) {
                    break;
                }
                ++i;
            }
        }
        size = newSize;
    }

    /**
     * Cache for asList; null until first requested.
     */
    public ArrayListView view;

    /**
     * At least doubles the capacity, or jumps straight to i when doubling is not enough, and
     * copies the whole old array. Example: length 3 needing 4 gives 6, and an empty array needing
     * 1 gives 1.
     */
    public final void grow(int i) {
        Object[] arr = elements;
        int newCapacity = arr.length * 2; // 至少扩容为两倍
        int newCapacity2 = Math.max(i, newCapacity);

        Object[] newElements = new Object[newCapacity2];
        System.arraycopy(arr, 0, newElements, 0, arr.length);
        this.elements = newElements;
    }

}
