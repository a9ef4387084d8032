package unnamed;

/** The words a RectRegistry keeps per layout node, three to a node, in one growing array. */
public final class RectArray {
    public long[] data = new long[48];
    public int size;
}
