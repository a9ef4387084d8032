/*
 * Holds one shared clock vtable built from the free, clone and now-ms callback singletons.
 */
package com.amazon.audiohome.core;

public abstract class ClockCallbacks {
    public static final UniffiVTableCallbackInterfaceClockFfi.UniffiByValue clockVTable = new UniffiVTableCallbackInterfaceClockFfi.UniffiByValue(ClockFreeCallback.INSTANCE, ClockCloneCallback.INSTANCE, ClockNowMsCallback.INSTANCE);
}
