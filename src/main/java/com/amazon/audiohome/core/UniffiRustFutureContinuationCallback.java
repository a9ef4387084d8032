package com.amazon.audiohome.core;

import com.sun.jna.Callback;

// Callback for Rust future continuations.
public interface UniffiRustFutureContinuationCallback extends Callback {
   /**
    * JNA maps this one method to a native function pointer with this signature.
    */
   void callback(long handle, byte pollResult);
}
