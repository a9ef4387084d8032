/*
 * Refresh callback for token providers. It resolves the handle in the shared TokenProviderHolder
 * map and then throws. isRefreshed asks a TokenSource whether it refreshed, and storeFlag writes
 * that answer into the native out-parameter as one byte.
 */
package com.amazon.audiohome.core;

import kotlin.Unit;
import com.sun.jna.ptr.ByteByReference;

import unnamed.TokenProviderHolder;
import unnamed.TokenSource;

public final class uniffiCallbackInterfaceTokenProviderFfi$refresh implements UniffiCallbackInterfaceTokenProviderFfiMethod1 {
    public static final uniffiCallbackInterfaceTokenProviderFfi$refresh INSTANCE = new uniffiCallbackInterfaceTokenProviderFfi$refresh();

    private uniffiCallbackInterfaceTokenProviderFfi$refresh() {
    }

    private static final boolean isRefreshed(TokenSource tokenSource) {
        return tokenSource.refreshed();
    }

    private static final Unit storeFlag(ByteByReference byteByReference, boolean z2) {
        // Booleans cross the boundary as a single byte: 1 for true, 0 for false.
        byteByReference.setValue(z2 ? (byte) 1 : (byte) 0);
        return Unit.INSTANCE;
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceTokenProviderFfiMethod1
    public void callback(long uniffiHandle, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
        TokenProviderHolder.INSTANCE.handleMap.get(uniffiHandle);
        // Resolving the handle succeeds, but dispatch always fails with a cast error.
        throw new ClassCastException();
    }
}
