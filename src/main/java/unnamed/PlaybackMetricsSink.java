package unnamed;

import com.amazon.audiohome.core.CoreBindingsKt;

/**
 * Where the player's metrics go (PlayerMetrics, PlayerMetricsReporter): each becomes an operational
 * event of the core, a count or a timer in milliseconds, handed to the telemetry scope. The id a
 * metric names (the content played) goes as the event's component.
 */
public final class PlaybackMetricsSink {
    public final Scope scope;

    public PlaybackMetricsSink(Scope scope) {
        this.scope = scope;
    }

    public final void playSessionByKey(long count, String metric) {
        send(CoreBindingsKt.operationalCount(count, metric, null));
    }

    public final void playSessionWithTitle(long count, String metric, String id) {
        send(CoreBindingsKt.operationalCount(count, metric, id));
    }

    public final void playWithSession(long ms, String metric) {
        send(CoreBindingsKt.operationalTimer(ms, metric));
    }

    public final void dispatchPlayback(long ms, String metric, String id) {
        send(CoreBindingsKt.operationalTimer(ms, metric, id));
    }

    // The core gives no event for a metric it does not know; nothing is sent then.
    private void send(OperationalEvent event) {
        if (event != null) {
            scope.dispatchResult(event);
        }
    }
}
