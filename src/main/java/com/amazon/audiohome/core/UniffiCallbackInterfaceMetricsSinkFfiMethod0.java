/*
 * JNA callback type that takes a handle, a buffer by value, a pointer and a call status.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceMetricsSinkFfiMethod0 extends Callback {
    void callback(long handle, RustBuffer.ByValue byValue, Pointer pointer, UniffiRustCallStatus uniffiRustCallStatus);
}
