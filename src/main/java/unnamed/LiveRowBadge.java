package unnamed;

/**
 * What the live row under the Now Playing title shows at its right: nothing, the LIVE label, the
 * elapsed time only, or the elapsed and total times. Declaration order fixes the row branch
 * (NowPlayingSwitchMaps.liveRowBadge).
 */
public enum LiveRowBadge {
    NONE,
    LIVE_BADGE,
    ELAPSED,
    TIMES,
}
