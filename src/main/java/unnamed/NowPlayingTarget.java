package unnamed;

/**
 * A device request about the track now playing.
 */
public final class NowPlayingTarget extends PlaybackTarget {
    public final NowPlaying nowPlaying;

    public NowPlayingTarget(NowPlaying nowPlaying) {
        this.nowPlaying = nowPlaying;
    }
}
