package unnamed;

/**
 * A transport button or media key on Now Playing, in the order NowPlayingViewModel.onTransportButton
 * reads by ordinal: 0 skips back, 2 plays or pauses, 4 skips forward; rewind and fast-forward go
 * through the seek keys.
 */
public enum TransportButton {
    PREVIOUS,
    REWIND,
    PLAY_PAUSE,
    FAST_FORWARD,
    NEXT,
}
