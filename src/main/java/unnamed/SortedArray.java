package unnamed;

/**
 * Entries kept sorted by ascending key: the first size slots of items are in use.
 */
public final class SortedArray {
    public Object[] items;
    public int size;

    public SortedArray(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }
}
