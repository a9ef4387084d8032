package unnamed;

import java.util.function.Supplier;

/**
 * A scroll container's bring-into-view side as ActionRunner's case 8 drives it after each
 * remeasure: the queued requests (requestGroup), whether the focused child is still to be kept in
 * view (pendingFocus) and where that child is (focusedBounds), and the scroll that shows them.
 */
public abstract class PendingDispatcher extends RequesterHandle {
    public final RequestGroup requestGroup = new RequestGroup(0);
    public boolean pendingFocus;
    public Supplier focusedBounds;

    /**
     * Whether bounds are fully shown in a viewport of the given size (within half a pixel). The mask
     * bits 1 and 2 leave size at the container's viewport size.
     */
    public static boolean tryApply(PendingDispatcher dispatcher, FloatRect bounds, long size, long unused, int mask) {
        if ((mask & 1) != 0) {
            size = dispatcher.viewportSize();
        }
        long offset = dispatcher.computeOffset(bounds, size, 0L);
        return Math.abs(Float.intBitsToFloat((int) (offset >> 32))) <= 0.5f && Math.abs(Float.intBitsToFloat((int) offset)) <= 0.5f;
    }

    /**
     * The scroll (x float bits high, y low) that shows the newest queued request, or the focused
     * child while it is tracked; 0 with nothing to show.
     */
    public final long computeScroll(LayoutLimits limits, long current) {
        FloatRect target = null;
        ObjectArrayList requests = requestGroup.requests;
        if (requests.size != 0) {
            target = (FloatRect) ((PendingRequest) requests.elements[requests.size - 1]).source.invoke();
        }
        if (target == null && pendingFocus && focusedBounds != null) {
            target = (FloatRect) focusedBounds.get();
        }
        return target == null ? 0L : computeOffset(target, viewportSize(), current);
    }
}
