package unnamed;

/**
 * An entry of an item queue: RustCallContinuation 7 adds the entries whose item id the queue does
 * not hold yet.
 */
public final class QueuedItem {
    public final Item item;

    public QueuedItem(Item item) {
        this.item = item;
    }
}
