/*
 * Owns a native pointer whose release is registered with a shared cleaner and runs once close
 * drops the single starting reference.
 */
package com.amazon.audiohome.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Cleaner2;
import unnamed.NativeReleaser;

public final class NativeResource implements AutoCloseable {
   public final AtomicBoolean closed = new AtomicBoolean(false);
   public final AtomicLong refCount = new AtomicLong(1L);
   public final Cleaner2 cleaner;

   public NativeResource(long pointer) {
      UniffiLib lib = UniffiLib.INSTANCE;
      this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(12, pointer));
   }

   @Override
   public final synchronized void close() {
      if (this.closed.compareAndSet(false, true)) {
         // The counter starts at 1, so the first close brings it to 0 and triggers release; later
         // calls fail the compareAndSet and do nothing.
         if (this.refCount.decrementAndGet() == 0L) {
            Cleaner2 cleaner = this.cleaner;
            if (cleaner != null) {
               cleaner.clean();
            }
         }
      }
   }
}
