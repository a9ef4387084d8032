package unnamed;

/**
 * Stands in a rail window for an item that is not loaded, carrying its absolute index.
 */
public final class PlaceholderItem {
    public final int index;

    public PlaceholderItem(int index) {
        this.index = index;
    }
}
