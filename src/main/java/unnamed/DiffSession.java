/*
 * Holds a context, a source, an offset, two sides and an ordered flag, set by either constructor.
 * areItemsTheSame reads one item from each side at the same shifted position and compares them.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The two constructors store different kinds of objects in the same fields. areItemsTheSame needs
 * the first form, whose left and right are Lists.
 */
public final class DiffSession {
    public final Object context;
    public Object source;
    public int offset;
    public Object left;
    public Object right;
    public boolean ordered;

    public DiffSession(Object stream, LayoutNode layoutNode, int i, List indexedList, List indexedList2, boolean z) {
        this.context = stream;
        this.source = layoutNode;
        this.offset = i;
        this.left = indexedList;
        this.right = indexedList2;
        this.ordered = z;
    }

    public DiffSession(LinkedHashMap linkedHashMap, RowSortState sortedIndexer, boolean z, HomeLayout itemQueue, ArrayList arrayList, int i) {
        this.source = linkedHashMap;
        this.left = sortedIndexer;
        this.ordered = z;
        this.right = itemQueue;
        this.context = arrayList;
        this.offset = i;
    }

    public boolean areItemsTheSame(int indexA, int indexB) {
        // Both indices are shifted by offset, so offset 2 with indexA 1 reads left[3] and indexB 0
        // reads right[2].
        Expression item1 = (Expression) ((List) this.left).get(this.offset + indexA);
        Expression item2 = (Expression) ((List) this.right).get(this.offset + indexB);
        // Items match when they are equal or merely share a runtime class, so two different
        // Expressions of one type still count as the same; a null item1 that is not equal to item2
        // throws on getClass.
        return Intrinsics.areEqual(item1, item2) || item1.getClass() == item2.getClass();
    }
}
