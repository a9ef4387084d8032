package amazon.speech.simclient.capability;

/**
 * Callback for the publication of a capability.
 */
public interface CapabilityPublishCallback {
    /**
     * Invoked when the capability is published.
     */
    void onPublished();
}
