package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * How far a paged list has loaded past its window (ActionRunner case 17): the items loaded after
 * it (PagedItem, in page order) and whether more pages can be loaded.
 */
public final class PagedProgress {
    public final List items;
    public final boolean more;

    public PagedProgress(List items, boolean more) {
        this.items = items;
        this.more = more;
    }

    /** The loaded items of the pages after the given one; all of them when page is null. */
    public final List itemsFrom(Integer page) {
        ArrayList result = new ArrayList();
        for (Object element : this.items) {
            PagedItem item = (PagedItem) element;
            if (page == null || (item.page != null && item.page > page)) {
                result.add(item);
            }
        }
        return result;
    }

    public final boolean hasMore() {
        return this.more;
    }
}
