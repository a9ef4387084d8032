package unnamed;

/**
 * A listener on the playback service's event bus: the foreground controller, the media session
 * bridge, the idle teardown, the queue and the metrics each get every player event in turn.
 */
public interface PlaybackListener {
    void onEvent(EnumValue event);
}
