package unnamed;

/**
 * A layout node's modifier chain, walked from head through the child links; tail carries the mask of
 * the whole chain.
 */
public final class NodeChain {
    public NodeEntry head;
    public NodeEntry tail;
}
