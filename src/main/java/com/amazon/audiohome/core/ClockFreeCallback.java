/*
 * Free hook called from native code for registered clock objects: it removes the given handle's
 * entry from the shared handle map held by DefaultInstanceHolder.
 */
package com.amazon.audiohome.core;

import unnamed.DefaultInstanceHolder;
import unnamed.NoHandleException;

public final class ClockFreeCallback implements UniffiCallbackInterfaceFree {
   public static final ClockFreeCallback INSTANCE = new ClockFreeCallback();

   private ClockFreeCallback() {
   }

   @Override
   public void callback(long uniffiHandle) throws NoHandleException {
      DefaultInstanceHolder.INSTANCE.handleMap.remove(uniffiHandle);
   }
}
