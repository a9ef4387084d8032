package unnamed;

/**
 * An entry of an item queue: RustCallContinuation 7 adds the entries whose item id the queue does
 * not hold yet.
 */
public final class ItemQueueEntry {
    public final Item item;

    public ItemQueueEntry(Item item) {
        this.item = item;
    }
}
