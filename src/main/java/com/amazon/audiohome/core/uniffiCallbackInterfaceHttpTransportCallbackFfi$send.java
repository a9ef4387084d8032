/*
 * Entry point for the send callback of an HTTP transport. It resolves the handle through the
 * shared HttpTransportCallbackHolder map and then throws. completeRequest lifts the response
 * buffer with RecordConverter's checked lift before marking a RequestHandle complete.
 */
package com.amazon.audiohome.core;

import kotlin.Unit;
import com.sun.jna.Pointer;

import unnamed.HttpTransportCallbackHolder;
import unnamed.RequestHandle;

public final class uniffiCallbackInterfaceHttpTransportCallbackFfi$send implements UniffiCallbackInterfaceHttpTransportCallbackFfiMethod0 {
    public static final uniffiCallbackInterfaceHttpTransportCallbackFfi$send INSTANCE = new uniffiCallbackInterfaceHttpTransportCallbackFfi$send();

    /**
     * The private constructor leaves INSTANCE as the only object of this class.
     */
    private uniffiCallbackInterfaceHttpTransportCallbackFfi$send() {
    }

    private static final Unit completeRequest(RequestHandle requestHandle, long requestId, RustBuffer.ByValue byValue) {
        // Lifting comes first, so a buffer that fails the checked lift throws before complete is
        // reached.
        RecordConverter.INSTANCE.liftChecked(byValue);
        requestHandle.complete();
        return Unit.INSTANCE;
    }

    private static final Unit discardUnit(Unit unit) {
        return Unit.INSTANCE;
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceHttpTransportCallbackFfiMethod0
    public void callback(long uniffiHandle, long requestId, RustBuffer.ByValue response, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
        HttpTransportCallbackHolder.INSTANCE.handleMap.get(uniffiHandle);
        // Resolving the handle succeeds, but dispatch always fails with a cast error.
        throw new ClassCastException();
    }
}
