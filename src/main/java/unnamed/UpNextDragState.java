package unnamed;

/**
 * A row drag in the up-next list: the row's start index, the slot it lies over, its offset in
 * pixels, and whether it has been dropped.
 */
public final class UpNextDragState {
    public final int fromIndex;
    public final IntState target;
    public final FloatState offset;
    public final boolean dropped;

    public UpNextDragState(int fromIndex, IntState target, FloatState offset, boolean dropped) {
        this.fromIndex = fromIndex;
        this.target = target;
        this.offset = offset;
        this.dropped = dropped;
    }
}
