/*
 * Token callback for token providers. It resolves the handle in the shared TokenProviderHolder map
 * and then throws. tokenOf reads the token string from a TokenSource, and storeToken lowers that
 * string with StringConverter2 and stores the resulting buffer in the native out-parameter.
 */
package com.amazon.audiohome.core;

import kotlin.Unit;
import unnamed.TokenProviderHolder;
import unnamed.TokenSource;

public final class uniffiCallbackInterfaceTokenProviderFfi$token implements UniffiCallbackInterfaceTokenProviderFfiMethod0 {
    public static final uniffiCallbackInterfaceTokenProviderFfi$token INSTANCE = new uniffiCallbackInterfaceTokenProviderFfi$token();

    private uniffiCallbackInterfaceTokenProviderFfi$token() {
    }

    private static final String tokenOf(TokenSource tokenSource) {
        return tokenSource.token();
    }

    private static final Unit storeToken(RustBuffer rustBuffer, String str) {
        // The string is lowered into a native buffer before being stored, so the caller receives a
        // buffer rather than a Java object.
        rustBuffer.setValue$core_android(StringConverter2.INSTANCE.lower(str));
        return Unit.INSTANCE;
    }

    @Override // com.amazon.audiohome.core.UniffiCallbackInterfaceTokenProviderFfiMethod0
    public void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
        TokenProviderHolder.INSTANCE.handleMap.get(uniffiHandle);
        // Resolving the handle succeeds, but dispatch always fails with a cast error.
        throw new ClassCastException();
    }
}
