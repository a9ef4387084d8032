/*
 * JNA callback type that takes a handle, a reference to a single byte, and a call status.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Callback;
import com.sun.jna.ptr.ByteByReference;

public interface UniffiCallbackInterfaceTokenProviderFfiMethod1 extends Callback {
    void callback(long handle, ByteByReference byteByReference, UniffiRustCallStatus uniffiRustCallStatus);
}
