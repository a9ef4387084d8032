package unnamed;

/** The fallback route of a lyrics-viewed route call. */
public final class RouteResultFallback extends RouteResult {
    public RouteResultFallback(Route route) {
        super(route);
    }
}
