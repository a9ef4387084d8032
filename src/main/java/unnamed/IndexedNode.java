package unnamed;

/**
 * A node that says whether it takes a given index.
 */
public interface IndexedNode {
    boolean acceptsIndex(int index);
}
