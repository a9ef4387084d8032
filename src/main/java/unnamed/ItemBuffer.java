package unnamed;

/**
 * Items kept in two forms (ActionRunner case 9): a rail's items as chunks (content is an
 * ObjectArrayList of Chunk, count the item count), and a window of them (content maps each item to
 * its index, values holds the items from index count on).
 */
public final class ItemBuffer {
    public int count;
    public Object content;
    public Object values;
}
