package unnamed;

/** The home rail's selection reports (ActionLambda case 3), run in order on queue. */
public final class RailMetrics {
    public final SerialQueue queue = new SerialQueue();
}
