package unnamed;

/**
 * An item of a paged list (ActionRunner case 17): its index in the whole list, its key and the
 * page it was loaded with.
 */
public final class PagedItem {
    public final int index;
    public final Object key;
    public final Integer page;

    public PagedItem(int index, Object key, Integer page) {
        this.index = index;
        this.key = key;
        this.page = page;
    }
}
