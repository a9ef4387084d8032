package unnamed;

/**
 * A value waiting in an item collector, with the entry it belongs to.
 */
public final class PendingEntry {
    public final Object value;
    public final ItemEntry entry;

    public PendingEntry(Object value, ItemEntry entry) {
        this.value = value;
        this.entry = entry;
    }
}
