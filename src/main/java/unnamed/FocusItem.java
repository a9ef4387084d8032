package unnamed;

/**
 * A focus target the app names by key (a page, a rail entry, the mini bar). The node that shows it
 * attaches its handle; until then, and after it detaches, the item is unavailable.
 */
public final class FocusItem {
    public final String key;
    public FocusHandle handle;

    public FocusItem(String key) {
        this.key = key;
    }

    public final boolean isAvailable() {
        return this.handle != null;
    }

    public final boolean isValid() {
        return isAvailable();
    }
}
