/*
 * JNA callback type that takes a handle, a long, a buffer passed by value, a pointer and a call
 * status.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceHttpTransportCallbackFfiMethod0 extends Callback {
    void callback(long handle, long value, RustBuffer.ByValue byValue, Pointer pointer, UniffiRustCallStatus uniffiRustCallStatus);
}
