package unnamed;

/**
 * The velocity tracker a drag gesture feeds its pointer positions into (see
 * LayoutUtils.updateBatch) and asks for the fling velocity at its end.
 */
public final class PathBuilder {
    public final MotionTracker tracker = new MotionTracker();

    /** defaults is the compiled call's mask of the arguments left out. */
    public PathBuilder(int defaults) {
    }

    /** The velocity (packed, per second) within the packed maximum. */
    public long calculate(long maximumVelocity) {
        return this.tracker.calculateVelocity(maximumVelocity);
    }
}
