package unnamed;

/**
 * Where a laid-out node stands: its size, and offsets of another node's space mapped into its own.
 */
public interface LayoutCoords {
    /** Width in the high 32 bits and height in the low ones. */
    long getPackedSize();

    /** The offset (x and y as float bits, x high) in source's space, in this node's space. */
    long mapPosition(LayoutCoords source, long offset);
}
