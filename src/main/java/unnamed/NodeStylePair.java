package unnamed;

public final class NodeStylePair {

    public final t13 node;

    public final kc1 style;

    /**
     * Both references are stored as given, with no null check.
     */
    public NodeStylePair(t13 node, kc1 style) {
        this.node = node;
        this.style = style;
    }
}
