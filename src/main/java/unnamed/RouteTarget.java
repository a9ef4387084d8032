package unnamed;

/**
 * What a lyrics-viewed route call is about, as the native core takes it (markLyricsViewed). The record carries no field any caller sets.
 */
public final class RouteTarget {
}
