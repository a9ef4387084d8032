package amazon.speech.simclient.capability;

/**
 * Callback for the query of a capability.
 */
public interface CapabilityQueryCallback {
    /**
     * Invoked when a result is collected.
     *
     * @param mediaCapability the capability that was queried.
     * @param value the result of the query.
     */
    void onQueryResult(
        String mediaCapability,
        boolean value
    );
}
