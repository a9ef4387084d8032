package unnamed;

/** A layout in the tree (TaskDispatcher 19 and 25): its modifier node chain and its measuring passes. */
public final class LayoutHost {
    /** The first node of its chain. */
    public LayoutNode chain;
    public final TrackLayout layout = new TrackLayout();
}
