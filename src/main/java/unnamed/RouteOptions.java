package unnamed;

/**
 * The options of a lyrics-viewed route call, as the native core takes them (markLyricsViewed). The record carries no field any caller sets.
 */
public final class RouteOptions {
}
