/*
 * Clone callback for now-playing observers. It returns the handle that the shared
 * NowPlayingObserverHolder map's cloneHandle produces, and may raise the declared
 * NoHandleException.
 */
package com.amazon.audiohome.core;

import unnamed.NoHandleException;
import unnamed.NowPlayingObserverHolder;

public final class uniffiCallbackInterfaceNowPlayingObserver$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceNowPlayingObserver$uniffiClone INSTANCE = new uniffiCallbackInterfaceNowPlayingObserver$uniffiClone();

    private uniffiCallbackInterfaceNowPlayingObserver$uniffiClone() {
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceClone
    public long callback(long handle) throws NoHandleException {
        return NowPlayingObserverHolder.INSTANCE.handleMap.cloneHandle(handle);
    }
}
