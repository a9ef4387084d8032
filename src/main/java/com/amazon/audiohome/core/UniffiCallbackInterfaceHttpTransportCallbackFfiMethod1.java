/*
 * JNA callback type that takes a handle, a long, a pointer and a call status.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceHttpTransportCallbackFfiMethod1 extends Callback {
    void callback(long handle, long value, Pointer pointer, UniffiRustCallStatus uniffiRustCallStatus);
}
