/*
 * Owns one native session selector object through a handle and releases it once it is closed and
 * no native call is using it. The constructor creates the native object and registers a releaser
 * with the cleaner. fetchRecheckAtMs raises refCount for the length of each native call and passes
 * a cloned handle. close drops the reference held since construction, and whichever step brings
 * refCount to zero runs the cleaner.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Cleaner2;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;
import unnamed.Timestamp;

public final class SessionSelector implements AutoCloseable {
   public final long handle;
   public final Cleaner2 cleaner;
   /**
    * Set once by close, so a second close does not drop the owner's reference again.
    */
   public final AtomicBoolean closed;
   /**
    * Starts at 1 for the owner; each call in flight adds 1, and zero means the native object is
    * released or about to be.
    */
   public final AtomicLong refCount;

   public SessionSelector() {
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      long newHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_sessionselector_new(status);
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
      this.closed = new AtomicBoolean(false);
      this.refCount = new AtomicLong(1L);
      this.handle = newHandle;
      this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(22, this.handle));
   }

   public final Timestamp fetchRecheckAtMs() {
      Cleaner2 cleaner = this.cleaner;
      while (true) {
         AtomicLong refCount = this.refCount;
         long count = refCount.get();
         // Zero means close already ran with no call in flight, so the loop exits to the
         // destroyed-object failure.
         if (count == 0L) {
            break;
         }

         if (count == Long.MAX_VALUE) {
            Assert.fail(SessionSelector.class.getSimpleName().concat(" call counter would overflow"));
            return null;
         }

         // hold a reference for the duration of the native call
         if (refCount.compareAndSet(count, count + 1L)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.cloneHandle();
               CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_sessionselector_recheck_at_ms(clonedHandle, status);
               CoreBindingsKt.checkCallStatus(errorHandler, status);
            } finally {
               // If close ran during the call, this decrement is the last one: e.g. 1 → 2 at
               // entry, close makes it 1, and this step reaches 0 and cleans.
               if (refCount.decrementAndGet() == 0L && cleaner != null) {
                  cleaner.clean();
               }
            }

            return (Timestamp) OptionalTimestampConverter.INSTANCE.liftChecked(value);
         }
      }

      Assert.fail(SessionSelector.class.getSimpleName().concat(" object has already been destroyed"));
      return null;
   }

   public final long cloneHandle() {
      long handle = this.handle;
      if (handle == 0L) {
         throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
      }

      UniffiRustCallStatus status = new UniffiRustCallStatus();
      long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_sessionselector(handle, status);
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
      return cloned;
   }

   @Override
   public final synchronized void close() {
      // With no call running, 1 → 0 cleans now; otherwise the last call's finally block does it.
      if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
         Cleaner2 cleaner = this.cleaner;
         if (cleaner != null) {
            cleaner.clean();
         }
      }
   }
}
