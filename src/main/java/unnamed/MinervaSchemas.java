package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across (minerva_schemas): the metric group and the operational
 * schema that MinervaTelemetry files each metric event under.
 */
public final class MinervaSchemas {
    public final String metricGroupId;
    public final String operationalSchemaId;

    public MinervaSchemas(String metricGroupId, String operationalSchemaId) {
        this.metricGroupId = metricGroupId;
        this.operationalSchemaId = operationalSchemaId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MinervaSchemas)) {
            return false;
        }
        MinervaSchemas that = (MinervaSchemas) other;
        return Objects.equals(metricGroupId, that.metricGroupId)
                && Objects.equals(operationalSchemaId, that.operationalSchemaId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(metricGroupId, operationalSchemaId);
    }
}
