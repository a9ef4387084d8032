package unnamed;

/**
 * What ActionRunner's case 9 gives back: the rail, the snapshot and range it was taken from, and the
 * window of items near the viewport.
 */
public final class RailResult {
    public final Rail rail;
    public final RailSnapshot snapshot;
    public final RailRange range;
    public final ItemBuffer window;

    public RailResult(Rail rail, RailSnapshot snapshot, RailRange range, ItemBuffer window) {
        this.rail = rail;
        this.snapshot = snapshot;
        this.range = range;
        this.window = window;
    }
}
