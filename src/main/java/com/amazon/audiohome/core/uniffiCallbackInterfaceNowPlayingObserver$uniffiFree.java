/*
 * Free callback for now-playing observers. It removes the handle from the shared
 * NowPlayingObserverHolder map that the update and clone callbacks resolve handles through.
 */
package com.amazon.audiohome.core;

import unnamed.NoHandleException;
import unnamed.NowPlayingObserverHolder;

public final class uniffiCallbackInterfaceNowPlayingObserver$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceNowPlayingObserver$uniffiFree INSTANCE = new uniffiCallbackInterfaceNowPlayingObserver$uniffiFree();

    private uniffiCallbackInterfaceNowPlayingObserver$uniffiFree() {
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceFree
    public void callback(long handle) throws NoHandleException {
        NowPlayingObserverHolder.INSTANCE.handleMap.remove(handle);
    }
}
