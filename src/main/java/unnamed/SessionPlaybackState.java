package unnamed;

/**
 * The playback state a TypeChange from the core's publisher sets on the media session: the
 * ordinal is the PlaybackStateCompat state code (MediaSessionBridge.updatePlaybackState).
 */
public enum SessionPlaybackState {
    NONE, STOPPED, PAUSED, PLAYING, FAST_FORWARDING, REWINDING, BUFFERING, ERROR;
}
