package unnamed;

/**
 * A rail's content at one moment: its items, kept as an ItemBuffer of chunks.
 */
public final class RailSnapshot {
    public final ItemBuffer items;

    public RailSnapshot(ItemBuffer items) {
        this.items = items;
    }
}
