/*
 * JNA callback type that delivers a handle and a U16 result struct by value.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU16 extends Callback {
    void callback(long handle, UniffiForeignFutureResultU16.UniffiByValue uniffiByValue);
}
