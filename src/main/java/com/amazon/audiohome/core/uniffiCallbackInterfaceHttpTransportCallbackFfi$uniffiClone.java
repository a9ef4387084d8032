/*
 * Clone callback for HTTP transport callbacks. It returns whatever handle the shared
 * HttpTransportCallbackHolder map's cloneHandle produces for the given one. A handle the map
 * cannot serve may surface as the declared NoHandleException.
 */
package com.amazon.audiohome.core;

import unnamed.HttpTransportCallbackHolder;
import unnamed.NoHandleException;

public final class uniffiCallbackInterfaceHttpTransportCallbackFfi$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceHttpTransportCallbackFfi$uniffiClone INSTANCE = new uniffiCallbackInterfaceHttpTransportCallbackFfi$uniffiClone();

    private uniffiCallbackInterfaceHttpTransportCallbackFfi$uniffiClone() {
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceClone
    public long callback(long handle) throws NoHandleException {
        return HttpTransportCallbackHolder.INSTANCE.handleMap.cloneHandle(handle);
    }
}
