package unnamed;

/** The home rail's focus reports (ActionLambda case 5): posted to queue only while enabled. */
public final class RailTracker {
    public volatile boolean enabled;
    public final Object queue = new SerialQueue();
}
