/*
 * JNA callback type that delivers a handle and a U64 result struct by value.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU64 extends Callback {
    void callback(long handle, UniffiForeignFutureResultU64.UniffiByValue uniffiByValue);
}
