/*
 * Entry point for the cancel callback of an HTTP transport. It looks up the caller's handle in the
 * shared HttpTransportCallbackHolder map and then throws. The static helpers cancel a
 * RequestHandle and map a Unit back to Unit.INSTANCE.
 */
package com.amazon.audiohome.core;

import kotlin.Unit;
import com.sun.jna.Pointer;

import unnamed.HttpTransportCallbackHolder;
import unnamed.RequestHandle;

public final class uniffiCallbackInterfaceHttpTransportCallbackFfi$cancel implements UniffiCallbackInterfaceHttpTransportCallbackFfiMethod1 {
    public static final uniffiCallbackInterfaceHttpTransportCallbackFfi$cancel INSTANCE = new uniffiCallbackInterfaceHttpTransportCallbackFfi$cancel();

    /**
     * The private constructor leaves INSTANCE as the only object of this class.
     */
    private uniffiCallbackInterfaceHttpTransportCallbackFfi$cancel() {
    }

    /**
     * Cancels the given handle and returns Unit so the result fits the callback's Unit-returning
     * shape.
     */
    private static final Unit cancelRequest(RequestHandle requestHandle, long requestId) {
        requestHandle.cancel();
        return Unit.INSTANCE;
    }

    private static final Unit discardUnit(Unit unit) {
        return Unit.INSTANCE;
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceHttpTransportCallbackFfiMethod1
    public void callback(long uniffiHandle, long requestId, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
        HttpTransportCallbackHolder.INSTANCE.handleMap.get(uniffiHandle);
        // Resolving the handle succeeds, but dispatch always fails with a cast error.
        throw new ClassCastException();
    }
}
