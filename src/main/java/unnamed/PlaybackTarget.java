package unnamed;

/**
 * What a device request is about: the track now playing (NowPlayingTarget) or one item by id
 * (ItemTarget).
 */
public abstract class PlaybackTarget {
}
