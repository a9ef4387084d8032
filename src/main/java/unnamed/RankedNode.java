package unnamed;

/** A node ranked in its tree (Integer.MAX_VALUE: not ranked), with its state and the owner it hangs under. */
public interface RankedNode {
    int getRank();

    RankedNodeState getState();

    /** Brings a dirty state up to date. */
    void clean();

    LayoutTreeNode getOwner();
}
