/*
 * Holds one shared callback table for the HTTP transport callback interface, built once from its
 * free, clone, send and cancel entries and exposed as a constant.
 */
package com.amazon.audiohome.core;

public abstract class HttpTransportVTable {
    public static final UniffiVTableCallbackInterfaceHttpTransportCallbackFfi.UniffiByValue VTABLE = new UniffiVTableCallbackInterfaceHttpTransportCallbackFfi.UniffiByValue(uniffiCallbackInterfaceHttpTransportCallbackFfi$uniffiFree.INSTANCE, uniffiCallbackInterfaceHttpTransportCallbackFfi$uniffiClone.INSTANCE, uniffiCallbackInterfaceHttpTransportCallbackFfi$send.INSTANCE, uniffiCallbackInterfaceHttpTransportCallbackFfi$cancel.INSTANCE);
}
