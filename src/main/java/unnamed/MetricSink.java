package unnamed;

/**
 * Where EventSubmitter's telemetry thread hands an operational event the core built, with the
 * device's telemetry id: the telemetry client, or the no-op one when the device has none.
 */
public interface MetricSink {
    void record(OperationalEvent event, String deviceId);
}
