/*
 * Owns a native object handle: the constructor creates it through a native call, checks the call
 * status, and registers a cleaner action for it. cloneHandle asks the native side for another
 * handle to the same object. close releases this object's reference once and runs the cleaner when
 * the count reaches zero.
 */
package com.amazon.audiohome.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Cleaner2;
import unnamed.CleanerAction;
import unnamed.NoHandleException;

public final class TelemetryUpsellHandle implements AutoCloseable {
   public final AtomicBoolean closed = new AtomicBoolean(false);
   public final Cleaner2 cleaner;
   public final long handle;
   /**
    * Starts at 1 for the reference held by this object.
    */
   public final AtomicLong refCount = new AtomicLong(1L);

   public TelemetryUpsellHandle() {
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      long result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_telemetryupsellappear_new(status);
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
      this.handle = result;
      this.cleaner = UniffiLib.getCleaner().register(this, new CleanerAction(3, result));
   }

   public final long cloneHandle() {
      try {
         long handle;
         // A zero handle means there is no native object to clone.
         if ((handle = this.handle) == 0L) {
            throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
         } else {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            handle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_telemetryupsellappear(handle, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            return handle;
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final synchronized void close() {
      // compareAndSet lets only the first close decrement the count, so repeated close calls
      // cannot drive it below zero or clean twice.
      if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
         Cleaner2 cleaner = this.cleaner;
         if (cleaner != null) {
            cleaner.clean();
         }
      }

   }

   // Rethrows any throwable as-is without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
