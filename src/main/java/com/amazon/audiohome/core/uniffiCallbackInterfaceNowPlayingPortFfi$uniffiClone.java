/*
 * Clone callback for now-playing ports. It returns the handle produced by the shared
 * NowPlayingPortHolder map's cloneHandle, and may raise the declared NoHandleException.
 */
package com.amazon.audiohome.core;

import unnamed.NoHandleException;
import unnamed.NowPlayingPortHolder;

public final class uniffiCallbackInterfaceNowPlayingPortFfi$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceNowPlayingPortFfi$uniffiClone INSTANCE = new uniffiCallbackInterfaceNowPlayingPortFfi$uniffiClone();

    private uniffiCallbackInterfaceNowPlayingPortFfi$uniffiClone() {
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceClone
    public long callback(long handle) throws NoHandleException {
        return NowPlayingPortHolder.INSTANCE.handleMap.cloneHandle(handle);
    }
}
