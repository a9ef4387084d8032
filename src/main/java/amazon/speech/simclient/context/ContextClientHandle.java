/*
 * Ties a SIM service handle to ContextClient by passing its class upward.
 */
package amazon.speech.simclient.context;

import amazon.speech.simclient.common.SimClientServiceHandle;

public class ContextClientHandle extends SimClientServiceHandle<ContextClient> {
    public ContextClientHandle() {
        super(ContextClient.class);
    }
}
