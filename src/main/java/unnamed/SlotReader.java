package unnamed;

/**
 * Reads the composition's groups: the group being read (its parent and the end of its range) and
 * stepping out of it.
 */
public interface SlotReader {
    int getParent();

    int getCurrentEnd();

    /** Moves to the end of the current group. */
    void skipToGroupEnd();

    /** Whether the group at index emits a node. */
    boolean isNode(int index);

    /** Leaves the current group for its parent. */
    void endGroup();
}
