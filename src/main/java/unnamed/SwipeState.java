package unnamed;

import java.util.List;

/**
 * The up-next reorder drag: the row at page is being moved; while dragging its live offset is
 * position, and the size of pages is the slot it goes to.
 */
public final class SwipeState {
    public final int page;
    public final List pages;
    public final boolean dragging;
    public final IntStateRef position;

    public SwipeState(int page, List pages, boolean dragging, IntStateRef position) {
        this.page = page;
        this.pages = pages;
        this.dragging = dragging;
        this.position = position;
    }
}
