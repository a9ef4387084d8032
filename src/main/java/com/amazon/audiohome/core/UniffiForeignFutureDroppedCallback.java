/*
 * JNA callback type that receives only a handle and returns nothing.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureDroppedCallback extends Callback {
    void callback(long handle);
}
