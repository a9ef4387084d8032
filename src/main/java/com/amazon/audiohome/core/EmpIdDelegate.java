/*
 * Owns a handle made by a native constructor and ties its release to a call counter and the shared
 * cleaner. The counter starts at 1 for the object itself. close drops that reference at most once,
 * and the cleaner, registered with NativeReleaser(3, handle), runs when the count reaches zero.
 */
package com.amazon.audiohome.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.NativeReleaser;
import unnamed.Cleaner2;

public final class EmpIdDelegate implements AutoCloseable {
   public final AtomicBoolean destroyed;
   public final AtomicLong callCount;
   public final long handle;
   public final Cleaner2 cleaner;

   public EmpIdDelegate() {
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      // The native constructor reports errors through status, which is checked before any field is
      // assigned.
      long newHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_empidlegate_new(status);
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
      this.destroyed = new AtomicBoolean(false);
      this.callCount = new AtomicLong(1L);
      this.handle = newHandle;
      this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(3, this.handle));
   }

   @Override
   public final synchronized void close() {
      if (this.destroyed.compareAndSet(false, true) && this.callCount.decrementAndGet() == 0L) {
         Cleaner2 cleaner = this.cleaner;
         if (cleaner != null) {
            cleaner.clean();
         }
      }
   }
}
