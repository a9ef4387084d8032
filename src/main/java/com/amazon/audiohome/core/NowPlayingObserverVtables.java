/*
 * Builds once, at class load, a shared observer callback table whose three slots hold the fixed
 * free, clone and onUpdate instances.
 */
package com.amazon.audiohome.core;

public abstract class NowPlayingObserverVtables {
   public static final UniffiVTableCallbackInterfaceNowPlayingObserver.UniffiByValue observerVtable = new UniffiVTableCallbackInterfaceNowPlayingObserver.UniffiByValue(
      uniffiCallbackInterfaceNowPlayingObserver$uniffiFree.INSTANCE,
      uniffiCallbackInterfaceNowPlayingObserver$uniffiClone.INSTANCE,
      uniffiCallbackInterfaceNowPlayingObserver$onUpdate.INSTANCE
   );
}
