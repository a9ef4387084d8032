/*
 * Packs five small callbacks into one Function1, chosen by kind: record whether a node accepts an
 * index, store layout coordinates into a slot array, place an item with snapshot reads made
 * non-observable, apply corner shapes to one entry of a paged list, or insert a collection into a
 * list at an index. The target and index are fixed at construction, and invoke applies them to its
 * argument.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.jvm.internal.Ref;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.Collection;
import java.util.List;

public final class ActionRunnable implements Function1 {
    /**
     * Selects the branch in invoke; 0 to 3 have their own cases and every other value inserts the
     * target collection into the argument list.
     */
    public final int kind;
    public final int index;
    public final Object target;

    public ActionRunnable(final int index, final Object target, final int n) {
        this.kind = n;
        this.index = index;
        this.target = target;
    }

    /**
     * Sets the same fields as the other constructor with the first two parameters swapped, so
     * callers can pass the target before the index.
     */
    public ActionRunnable(final Object target, final int index, final int n) {
        this.kind = n;
        this.target = target;
        this.index = index;
    }

    public final Object invoke(Object o) {
        Object res = null;
        boolean bl;
        switch (kind) {
            case 0:
                Ref.BooleanRef holder = (Ref.BooleanRef) this.target;
                bl = ((IndexedNode) o).acceptsIndex(this.index);
                holder.element = bl;
                res = bl;
                break;
            case 1:
                SlotArray array = (SlotArray) this.target;
                LayoutCoords element = (LayoutCoords) o;
                // getClass serves only as a null check, so a null argument throws before anything
                // is written into the slot array.
                element.getClass();
                array.slots[this.index] = element;
                res = Unit.INSTANCE;
                break;
            case 2:
                ItemProvider provider = (ItemProvider) this.target;
                ItemScope item = (ItemScope) o;
                ItemOwner owner = provider.owner;
                Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
                Function1 handler = (snapshot == null ? null : snapshot.getReadObserver());
                // The read observer is captured before the snapshot is made non-observable so that
                // the finally block can restore both, even when place throws.
                Snapshot previous = Snapshot.Companion.makeCurrentNonObservable(snapshot);
                try {
                    owner.place(item, this.index);
                } finally {
                    Snapshot.Companion.restoreNonObservable(snapshot, previous, handler);
                }
                res = Unit.INSTANCE;
                break;
            case 3:
                PagedSource source = (PagedSource) this.target;
                ShapeTarget shapeTarget = (ShapeTarget) o;
                shapeTarget.getClass();
                if (this.index == 0) {
                    ShapeSource current = source.pagingState.source;
                    CornerShape shape;
                    if (current == null || (shape = current.currentShape()) == null) {
                        shape = CornerShape.NONE;
                    }
                    shapeTarget.applyFirst(shape);
                }
                List entries = source.entries;
                PagingStateHolder pagingState = source.pagingState;
                // For a one-entry list the last index is 0, so both applyFirst and applyLast run
                // on the same target; for an empty list it is -1 and applyLast never runs.
                if (this.index == CollectionsKt.getLastIndex(entries)) {
                    shapeTarget.applyLast(CornerShape.NONE);
                }
                if (source.isLoading) {
                    ShapeSource current = pagingState.source;
                    CornerShape shape;
                    if (current == null || (shape = current.currentShape()) == null) {
                        shape = CornerShape.NONE;
                    }
                    shapeTarget.applyLoading(shape);
                }
                if (source.isComplete) {
                    shapeTarget.applyComplete(pagingState.fallback.shape());
                }
                res = Unit.INSTANCE;
                break;
            default:
                Collection collection = (Collection) target;
                bl = ((List) o).addAll(this.index, collection);
                res = bl;
                break;
        }
        return res;
    }
}
