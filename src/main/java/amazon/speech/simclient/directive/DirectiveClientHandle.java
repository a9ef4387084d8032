/*
 * Binds the generic SimClientServiceHandle to DirectiveClient by passing that class to the base
 * constructor.
 */
package amazon.speech.simclient.directive;

import amazon.speech.simclient.common.SimClientServiceHandle;

public class DirectiveClientHandle extends SimClientServiceHandle<DirectiveClient> {
    public DirectiveClientHandle() {
        super(DirectiveClient.class);
    }
}
