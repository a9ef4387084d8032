package unnamed;

/**
 * A device request about one item, named by its id.
 */
public final class ItemTarget extends PlaybackTarget {
    public final String itemId;

    public ItemTarget(String itemId) {
        this.itemId = itemId;
    }
}
