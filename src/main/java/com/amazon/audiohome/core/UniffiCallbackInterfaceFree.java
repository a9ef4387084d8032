/*
 * JNA callback type that receives a handle, returns nothing and is declared to throw
 * NoHandleException.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Callback;

import unnamed.NoHandleException;

public interface UniffiCallbackInterfaceFree extends Callback {
    void callback(long handle) throws NoHandleException;
}
