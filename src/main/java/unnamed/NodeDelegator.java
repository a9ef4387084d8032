package unnamed;

/**
 * A chain entry that hands its work to delegates, listed from head through their sibling links.
 */
public class NodeDelegator extends NodeEntry {
    public NodeEntry head;
}
