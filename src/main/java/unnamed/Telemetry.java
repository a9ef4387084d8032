package unnamed;

/**
 * The activity's telemetry hub: the playback tracker, the player-state and launch reporter, the
 * telemetry instance ids and the recorder they all report through.
 */
public final class Telemetry {
    public final PlaybackTracker playbackTracker;
    public final PlayerStateHandler playerStateHandler;
    public final TelemetryInstanceIds instanceIds;
    public final Scope scope;

    public Telemetry(PlaybackTracker playbackTracker, PlayerStateHandler playerStateHandler, TelemetryInstanceIds instanceIds, Scope scope) {
        this.playbackTracker = playbackTracker;
        this.playerStateHandler = playerStateHandler;
        this.instanceIds = instanceIds;
        this.scope = scope;
    }
}
