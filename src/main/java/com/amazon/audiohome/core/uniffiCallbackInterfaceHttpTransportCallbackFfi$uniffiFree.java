/*
 * Free callback for HTTP transport callbacks. It removes the given handle from the shared
 * HttpTransportCallbackHolder map, which is the same map the send, cancel and clone callbacks
 * read. After removal, later lookups of that handle find nothing in the map.
 */
package com.amazon.audiohome.core;

import unnamed.HttpTransportCallbackHolder;
import unnamed.NoHandleException;

public final class uniffiCallbackInterfaceHttpTransportCallbackFfi$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceHttpTransportCallbackFfi$uniffiFree INSTANCE = new uniffiCallbackInterfaceHttpTransportCallbackFfi$uniffiFree();

    private uniffiCallbackInterfaceHttpTransportCallbackFfi$uniffiFree() {
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceFree
    public void callback(long handle) throws NoHandleException {
        HttpTransportCallbackHolder.INSTANCE.handleMap.remove(handle);
    }
}
