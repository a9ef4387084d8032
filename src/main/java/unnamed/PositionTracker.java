/*
 * TrackerBase that adds a mutable position and passes its int to the parent.
 */
package unnamed;

public final class PositionTracker extends TrackerBase {
    public long position;

    public PositionTracker(int i) {
        super(i);
    }
}
