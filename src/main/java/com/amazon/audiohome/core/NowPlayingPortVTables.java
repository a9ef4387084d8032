package com.amazon.audiohome.core;

public abstract class NowPlayingPortVTables {
   /**
    * Holds one by-value vtable that bundles the free, clone and execute callbacks, in that order,
    * for native callers.
    */
   public static final UniffiVTableCallbackInterfaceNowPlayingPortFfi.UniffiByValue vtable = new UniffiVTableCallbackInterfaceNowPlayingPortFfi.UniffiByValue(uniffiCallbackInterfaceNowPlayingPortFfi$uniffiFree.INSTANCE,
         uniffiCallbackInterfaceNowPlayingPortFfi$uniffiClone.INSTANCE,
         uniffiCallbackInterfaceNowPlayingPortFfi$execute.INSTANCE);
}
