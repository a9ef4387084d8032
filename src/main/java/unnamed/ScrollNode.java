package unnamed;

/**
 * A scrollable node: its direction and the logic that turns deltas into offsets.
 */
public final class ScrollNode {
    public boolean reverseDirection;
    public ScrollLogic scrollLogic;

    public ScrollNode(ScrollLogic scrollLogic, boolean reverseDirection) {
        this.scrollLogic = scrollLogic;
        this.reverseDirection = reverseDirection;
    }
}
