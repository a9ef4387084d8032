/*
 * Clone callback for token providers. It returns the handle produced by the shared
 * TokenProviderHolder map's cloneHandle, and may raise the declared NoHandleException.
 */
package com.amazon.audiohome.core;

import unnamed.NoHandleException;
import unnamed.TokenProviderHolder;

public final class uniffiCallbackInterfaceTokenProviderFfi$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceTokenProviderFfi$uniffiClone INSTANCE = new uniffiCallbackInterfaceTokenProviderFfi$uniffiClone();

    private uniffiCallbackInterfaceTokenProviderFfi$uniffiClone() {
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceClone
    public long callback(long handle) throws NoHandleException {
        return TokenProviderHolder.INSTANCE.handleMap.cloneHandle(handle);
    }
}
