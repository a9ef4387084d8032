package unnamed;

import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.minerva.client.api.MetricEvent;

import java.util.List;

/**
 * Files the BI fields BiFieldsUpdater builds as one metric event of the platform's metrics client,
 * under the metric group and schema the native core names (minerva_schemas).
 */
public final class BiFieldsCollector {
    public final AmazonMinerva client;
    public final MinervaSchemas schemas;

    public BiFieldsCollector(AmazonMinerva client, MinervaSchemas schemas) {
        this.client = client;
        this.schemas = schemas;
    }

    /** One event: the session id, then each attribute under its key with its own value type. */
    public final void submit(String sessionId, List attributes) {
        MetricEvent event = new MetricEvent(schemas.metricGroupId, schemas.operationalSchemaId);
        event.addString("sessionId", sessionId);
        for (Object item : attributes) {
            Attribute attribute = (Attribute) item;
            Object value = attribute.value;
            if (value instanceof StringValue) {
                event.addString(attribute.key, ((StringValue) value).value);
            } else if (value instanceof LongValue) {
                event.addLong(attribute.key, ((LongValue) value).value);
            } else if (value instanceof DoubleValue) {
                event.addDouble(attribute.key, ((DoubleValue) value).value);
            } else if (value instanceof BooleanValue) {
                event.addBoolean(attribute.key, ((BooleanValue) value).value);
            }
        }
        client.record(event);
    }
}
