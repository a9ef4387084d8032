package unnamed;

import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.minerva.client.api.MetricEvent;

/**
 * The telemetry client on a device with the platform's metrics client: each operational event the
 * core built goes out as one metric event of the core's operational schema, tagged with the app
 * version and the device's telemetry id.
 */
public final class MinervaTelemetry implements MetricSink {
    public final AmazonMinerva client;
    public final MinervaSchemas schemas;
    public final TaggedRecord appVersion;

    public MinervaTelemetry(AmazonMinerva client, MinervaSchemas schemas, TaggedRecord appVersion) {
        this.client = client;
        this.schemas = schemas;
        this.appVersion = appVersion;
    }

    @Override
    public void record(OperationalEvent event, String deviceId) {
        MetricEvent metricEvent = new MetricEvent(schemas.metricGroupId, schemas.operationalSchemaId);
        metricEvent.addString("name", event.name);
        metricEvent.addString("kind", event.kind.name());
        metricEvent.addString("component", event.component);
        metricEvent.addString("subcomponent", event.subcomponent);
        if (event.count != null) {
            metricEvent.addLong("count", event.count.millis);
        }
        if (event.timerMs != null) {
            metricEvent.addLong("timerMs", event.timerMs.millis);
        }
        metricEvent.addString("requestId", event.requestId);
        metricEvent.addString("contentId", event.contentId);
        metricEvent.addString("playbackSessionId", event.playbackSessionId);
        metricEvent.addString("appVersion", appVersion.str);
        metricEvent.addString("deviceId", deviceId);
        client.record(metricEvent);
    }
}
