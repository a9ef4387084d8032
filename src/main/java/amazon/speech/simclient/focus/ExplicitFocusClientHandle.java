/*
 * Typed handle for the explicit-focus client: passes ExplicitFocusClient's class to
 * SimClientServiceHandle.
 */
package amazon.speech.simclient.focus;

import amazon.speech.simclient.common.SimClientServiceHandle;

public class ExplicitFocusClientHandle extends SimClientServiceHandle<ExplicitFocusClient> {
    public ExplicitFocusClientHandle() {
        super(ExplicitFocusClient.class);
    }
}
