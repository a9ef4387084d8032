package unnamed;

/**
 * The route the native core answers a lyrics-viewed call with (markLyricsViewed). The record carries no field any caller reads.
 */
public final class Route {
}
