package unnamed;

/** The item a paged list's window is to land on (ActionRunner case 17), by its key. */
public final class ScrollAnchor {
    public final Object key;

    public ScrollAnchor(Object key) {
        this.key = key;
    }
}
