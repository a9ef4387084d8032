/*
 * Holds one static vtable value built from the free, clone, token and refresh callback singletons,
 * passed to its constructor in that order.
 */
package com.amazon.audiohome.core;

public abstract class TokenProviderVTable {
    public static final UniffiVTableCallbackInterfaceTokenProviderFfi.UniffiByValue VTABLE = new UniffiVTableCallbackInterfaceTokenProviderFfi.UniffiByValue(uniffiCallbackInterfaceTokenProviderFfi$uniffiFree.INSTANCE, uniffiCallbackInterfaceTokenProviderFfi$uniffiClone.INSTANCE, uniffiCallbackInterfaceTokenProviderFfi$token.INSTANCE, uniffiCallbackInterfaceTokenProviderFfi$refresh.INSTANCE);
}
