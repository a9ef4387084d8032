package unnamed;

import javax.inject.Provider;

/**
 * The activity's telemetry hub: the playback tracker, the player-state and launch reporter, the
 * telemetry instance ids, the recorder they all report through, the visual UPL sink and the log of
 * the tracks Now Playing shows.
 */
public final class Telemetry {
    public final PlaybackTracker playbackTracker;
    public final PlayerStateHandler playerStateHandler;
    public final TelemetryInstanceIds instanceIds;
    public final Scope scope;
    /** The app's visual UPL sink (CallbackSink). */
    public final Provider callbackSinkProvider;
    public final PlaybackLog playbackLog = new PlaybackLog();

    public Telemetry(PlaybackTracker playbackTracker, PlayerStateHandler playerStateHandler, TelemetryInstanceIds instanceIds, Scope scope,
            Provider callbackSinkProvider) {
        this.playbackTracker = playbackTracker;
        this.playerStateHandler = playerStateHandler;
        this.instanceIds = instanceIds;
        this.scope = scope;
        this.callbackSinkProvider = callbackSinkProvider;
    }
}
