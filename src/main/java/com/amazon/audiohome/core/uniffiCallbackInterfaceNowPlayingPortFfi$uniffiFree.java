/*
 * Free callback for now-playing ports. It removes the handle from the shared NowPlayingPortHolder
 * map that the execute and clone callbacks also read.
 */
package com.amazon.audiohome.core;

import unnamed.NoHandleException;
import unnamed.NowPlayingPortHolder;

public final class uniffiCallbackInterfaceNowPlayingPortFfi$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceNowPlayingPortFfi$uniffiFree INSTANCE = new uniffiCallbackInterfaceNowPlayingPortFfi$uniffiFree();

    private uniffiCallbackInterfaceNowPlayingPortFfi$uniffiFree() {
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceFree
    public void callback(long handle) throws NoHandleException {
        NowPlayingPortHolder.INSTANCE.handleMap.remove(handle);
    }
}
