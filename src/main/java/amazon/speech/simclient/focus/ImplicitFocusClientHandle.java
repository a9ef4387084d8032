/*
 * Service handle typed to ImplicitFocusClient; it passes that class to SimClientServiceHandle.
 */
package amazon.speech.simclient.focus;

import amazon.speech.simclient.common.SimClientServiceHandle;

public class ImplicitFocusClientHandle extends SimClientServiceHandle<ImplicitFocusClient> {
    public ImplicitFocusClientHandle() {
        super(ImplicitFocusClient.class);
    }
}
