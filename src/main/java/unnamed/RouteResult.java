package unnamed;

/**
 * The native core's answer to a lyrics-viewed route call: the primary route, or a fallback one.
 */
public abstract class RouteResult {
    public final Route route;

    protected RouteResult(Route route) {
        this.route = route;
    }
}
