/*
 * JNA callback type that maps a handle to a long and is declared to throw NoHandleException.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Callback;

import unnamed.NoHandleException;

public interface UniffiCallbackInterfaceClone extends Callback {
    long callback(long handle) throws NoHandleException;
}
