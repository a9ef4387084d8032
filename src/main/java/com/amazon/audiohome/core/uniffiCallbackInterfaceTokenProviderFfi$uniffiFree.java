/*
 * Free callback for token providers. It removes the handle from the shared TokenProviderHolder map
 * that the token, refresh and clone callbacks consult.
 */
package com.amazon.audiohome.core;

import unnamed.NoHandleException;
import unnamed.TokenProviderHolder;

public final class uniffiCallbackInterfaceTokenProviderFfi$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceTokenProviderFfi$uniffiFree INSTANCE = new uniffiCallbackInterfaceTokenProviderFfi$uniffiFree();

    private uniffiCallbackInterfaceTokenProviderFfi$uniffiFree() {
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceFree
    public void callback(long handle) throws NoHandleException {
        TokenProviderHolder.INSTANCE.handleMap.remove(handle);
    }
}
