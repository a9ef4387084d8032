package unnamed;

/** Records the node moves a recomposition applies to the tree. */
public interface ChangeListWriter {
    /** Moves the node being applied to up to its parent. */
    void moveUp();
}
