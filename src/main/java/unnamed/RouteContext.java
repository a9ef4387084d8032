package unnamed;

/**
 * Where a lyrics-viewed route call comes from, as the native core takes it (markLyricsViewed). The record carries no field any caller sets.
 */
public final class RouteContext {
}
