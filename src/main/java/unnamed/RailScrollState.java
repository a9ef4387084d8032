package unnamed;

/**
 * The nav rail's remembered scroll state (SharedUtils.NavRail): the id of the entry the rail scrolls to.
 */
public final class RailScrollState {
    public final MutableValue selectedId = MutableStateFactory.createState(null);
}
