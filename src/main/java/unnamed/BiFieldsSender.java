package unnamed;

/**
 * Where BI events go with their label: BiFieldsUpdater sends them to the metrics service, and
 * NoOpValidator drops them on a device without that service.
 */
public interface BiFieldsSender {
    void sendBiFields(BiEvent event, String label);
}
