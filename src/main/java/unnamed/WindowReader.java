package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Reads the items a paged list's window shows (ActionRunner case 17). */
public abstract class WindowReader {
    /**
     * The window's items from position from on: count of them (the window's size when null), only
     * those of the given page (any page when null).
     */
    public static final List read(ItemWindow window, Integer count, int from, Integer page) {
        int end = Math.min(window.items.size(), from + (count != null ? count : window.size));
        ArrayList result = new ArrayList();
        for (int i = Math.max(0, from); i < end; i++) {
            PagedItem item = (PagedItem) window.items.get(i);
            if (page == null || Objects.equals(item.page, page)) {
                result.add(item);
            }
        }
        return result;
    }
}
