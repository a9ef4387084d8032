package unnamed;

/** Now Playing's enum switch tables: each constant's position maps to its case label from 1. */
public abstract class NowPlayingSwitchMaps {
    public static final int[] liveRowBadge;

    static {
        int[] badgeMap = new int[LiveRowBadge.values().length];
        badgeMap[LiveRowBadge.NONE.ordinal()] = 1;
        badgeMap[LiveRowBadge.LIVE_BADGE.ordinal()] = 2;
        badgeMap[LiveRowBadge.ELAPSED.ordinal()] = 3;
        badgeMap[LiveRowBadge.TIMES.ordinal()] = 4;
        liveRowBadge = badgeMap;
    }
}
