package amazon.speech.simclient.metrics.upl.client.utils;

/**
 * A UPL record that names the metric group and schema it belongs to.
 */
public interface ISchemaIdContainer {
    String getGroupId();

    String getSchemaId();
}
