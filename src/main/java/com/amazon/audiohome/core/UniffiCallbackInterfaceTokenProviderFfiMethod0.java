/*
 * JNA callback type that takes a handle, a buffer passed as a pointer, and a call status.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceTokenProviderFfiMethod0 extends Callback {
    void callback(long handle, RustBuffer rustBuffer, UniffiRustCallStatus uniffiRustCallStatus);
}
