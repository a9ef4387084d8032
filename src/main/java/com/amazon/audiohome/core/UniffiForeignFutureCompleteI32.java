/*
 * JNA callback type that delivers a handle and an I32 result struct by value.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI32 extends Callback {
    void callback(long handle, UniffiForeignFutureResultI32.UniffiByValue uniffiByValue);
}
