package unnamed;

/** Records the node moves a recomposition applies to the tree. */
public interface ChangeListWriter {
    /** Moves the node being applied to up to its parent. */
    void moveUp();

    /** The change list the writer records into. */
    Object getChangeList();

    void setChangeList(Object changeList);

    /** Whether the writer starts the root group of the slots by itself before the first change. */
    boolean getImplicitRootStart();

    void setImplicitRootStart(boolean implicitRootStart);
}
