/*
 * JNA callback type that delivers a handle and a U8 result struct by value.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU8 extends Callback {
    void callback(long handle, UniffiForeignFutureResultU8.UniffiByValue uniffiByValue);
}
