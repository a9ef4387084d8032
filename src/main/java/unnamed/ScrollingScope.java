package unnamed;

/**
 * The scope a scroll animation dispatches its deltas through.
 */
public final class ScrollingScope {
    public final ScrollLogic logic;

    public ScrollingScope(ScrollLogic logic) {
        this.logic = logic;
    }
}
