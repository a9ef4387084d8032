package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * The part of a paged list that shows (ActionRunner case 17): the loaded items (PagedItem), the
 * position of the first one shown and how many show.
 */
public final class ItemWindow {
    public final List items;
    public int offset;
    public final int size;

    public ItemWindow(List items, int offset, int size) {
        this.items = items;
        this.offset = offset;
        this.size = size;
    }

    /** Moves the window by the given number of items, within the loaded ones. */
    public final void advance(int by) {
        this.offset = Math.max(0, Math.min(this.items.size() - 1, this.offset + by));
    }

    /** The position of the anchor's item among the loaded ones; the current offset when it is not loaded. */
    public final int positionOf(ScrollAnchor anchor) {
        for (int i = 0; i < this.items.size(); i++) {
            if (Objects.equals(((PagedItem) this.items.get(i)).key, anchor.key)) {
                return i;
            }
        }
        return this.offset;
    }
}
