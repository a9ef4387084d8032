/*
 * JNA callback type that takes a handle, a long out-reference and a call status.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Callback;
import com.sun.jna.ptr.LongByReference;

public interface UniffiCallbackInterfaceClockFfiMethod0 extends Callback {
    void callback(long handle, LongByReference longByReference, UniffiRustCallStatus uniffiRustCallStatus);
}
