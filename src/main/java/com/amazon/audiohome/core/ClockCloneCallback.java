/*
 * Clone hook called from native code for registered clock objects: it asks the shared handle map
 * to clone the given handle and returns the new handle.
 */
package com.amazon.audiohome.core;

import unnamed.DefaultInstanceHolder;
import unnamed.NoHandleException;

public final class ClockCloneCallback implements UniffiCallbackInterfaceClone {
   public static final ClockCloneCallback INSTANCE = new ClockCloneCallback();

   private ClockCloneCallback() {
   }

   @Override
   public long callback(long uniffiHandle) throws NoHandleException {
      return DefaultInstanceHolder.INSTANCE.handleMap.cloneHandle(uniffiHandle);
   }
}
