/*
 * JNA callback type that delivers a handle and an F64 result struct by value.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteF64 extends Callback {
    void callback(long handle, UniffiForeignFutureResultF64.UniffiByValue uniffiByValue);
}
