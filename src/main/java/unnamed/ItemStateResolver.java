package unnamed;

/**
 * Three per-item queries. DEFAULT is one shared KindDispatcher built with variant 14.
 */
public interface ItemStateResolver {
    public static final KindDispatcher DEFAULT = new KindDispatcher(14);

    ItemState resolveState(TrackFormat item);

    boolean isEnabled(TrackFormat item);

    int stateCount(TrackFormat item);
}
