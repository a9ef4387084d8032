package unnamed;

/**
 * The telemetry client on a device without the platform's metrics client: events are dropped.
 */
public final class NoOpTelemetry implements MetricSink {
    @Override
    public void record(OperationalEvent event, String deviceId) {
    }
}
