package unnamed;

/** The rects and rect callbacks of the layout nodes a host view owns. */
public final class RectRegistry {
    public final ComposeHostBase host;
    public final RectCallbackMap callbacks = new RectCallbackMap();
    public final RectArray rects = new RectArray();
    /** Set when rects or callbacks changed since the host last drew. */
    public boolean dirty;

    public RectRegistry(ComposeHostBase host) {
        this.host = host;
    }

    /** The first of the node's three words in rects; a node without one gets the next three, its id first. */
    public int indexOf(LayoutTreeNode node) {
        if (node.slot < 0) {
            if (rects.size + 3 > rects.data.length) {
                rects.data = java.util.Arrays.copyOf(rects.data, rects.data.length * 2);
            }
            node.slot = rects.size;
            rects.data[rects.size] = node.id;
            rects.size += 3;
        }
        return node.slot;
    }

    public void invalidate() {
        host.invalidate();
    }
}
