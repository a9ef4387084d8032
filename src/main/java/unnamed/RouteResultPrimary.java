package unnamed;

/** The primary route of a lyrics-viewed route call. */
public final class RouteResultPrimary extends RouteResult {
    public RouteResultPrimary(Route route) {
        super(route);
    }
}
