/*
 * Reacts to a launch source. Every call sets the view state's connected flag and schedules a
 * connection update carrying the queue id. Only the first call also marks content loaded, reports
 * the load milestone, and updates the sink.
 */
package unnamed;

import kotlin.Pair;

public final class PlayerStateHandler {
    public boolean handled;
    public Pair pendingState;
    public final ViewState controller;
    public final ValueObserver sink;
    public final SessionHolder logger;

    public PlayerStateHandler(ViewState viewState, ValueObserver valueObserver, SessionHolder sessionHolder) {
        this.controller = viewState;
        this.sink = valueObserver;
        this.logger = sessionHolder;
    }

    /** Reports how the app was launched: a Now Playing link (AppLaunchUri) counts as connected to its queue. */
    public final void reportLaunch(LaunchSource state) {
        // A null state is not an AppLaunchUri, so it counts as disconnected.
        boolean isConnected = state instanceof AppLaunchUri;
        ViewState controller = this.controller;
        controller.connected = isConnected;
        AppLaunchUri connectedState = isConnected ? (AppLaunchUri) state : null;
        String deviceName = connectedState != null ? connectedState.queueId : null;
        SessionHolder logger = this.logger;
        // The update is scheduled on every call, with a null queue id when not connected.
        logger.schedule(new ConnectionUpdate(logger, isConnected, deviceName, 0));
        // Later calls stop here, so loading, metrics and the sink are handled at most once per
        // handler.
        if (this.handled) {
            return;
        }
        this.handled = true;
        // A null state or a tile launch does not mark content loaded.
        if (state != null && !(state instanceof AppLaunchTile)) {
            controller.contentLoaded = true;
            // loadReported ensures CONTENT_HOME_FULLY_LOADED is dispatched at most once for this
            // view state.
            if (!controller.loadReported) {
                controller.loadReported = true;
                PlaybackTracker tracker = (PlaybackTracker) controller.host.tracker;
                Scope scope = tracker.source;
                MetricKey milestone = MetricKey.CONTENT_HOME_FULLY_LOADED;
                scope.dispatchCallback(new SuspendActionRunner(24, tracker, milestone));
            }
        }
        ValueObserver sink = this.sink;
        sink.connected = isConnected;
        // Only a disconnected first launch invokes the sink callback.
        if (!isConnected) {
            sink.callback.invoke();
        }
    }
}
