/*
 * Wraps a native object handle with reference counting so that native calls and close can overlap
 * without freeing the handle in the middle of a call. The count starts at 1 for the owner. Each
 * call raises it, clones the handle for the native function, and lowers it afterwards, while close
 * drops the owner's share once. Whichever decrement reaches zero runs the cleaner registered at
 * construction, which releases the handle.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Cleaner2;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;
import unnamed.Wordmark;

public final class NativeHandle implements AutoCloseable {
   public final AtomicBoolean destroyed = new AtomicBoolean(false);
   /**
    * Starts at 1, the owner's reference; zero means the object has been released.
    */
   public final AtomicLong refCount = new AtomicLong(1L);
   public final long handle;
   public final Cleaner2 cleaner;

   public NativeHandle(long handle) {
      this.handle = handle;
      this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(18, handle));
   }

   public final boolean rememberWordmark(Wordmark wordmark) {
      Cleaner2 cleanerHolder = this.cleaner;

      // A CAS retry loop: the increment succeeds only if no other thread changed the count since
      // it was read.
      while(true) {
         AtomicLong counterRef = this.refCount;
         long counter = counterRef.get();
         if (counter == 0L) {
            Assert.warn(NativeHandle.class.getSimpleName() + " object has already been destroyed");
            return false;
         }

         // Refusing at Long.MAX_VALUE keeps counter + 1 from wrapping to a negative value.
         if (counter == Long.MAX_VALUE) {
            Assert.warn(NativeHandle.class.getSimpleName() + " call counter would overflow");
            return false;
         }

         if (counterRef.compareAndSet(counter, counter + 1L)) {
            byte result;
            try {
               long clonedHandle = this.cloneHandle();
               CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_providerlogos_remember_wordmark(clonedHandle, TripleStringRecordConverter.INSTANCE.lower(wordmark), status);
               CoreBindingsKt.checkCallStatus(errorHandler, status);
            } finally {
               // Example: the count is 1, a call raises it to 2, close during the call lowers it
               // to 1, and this decrement to 0 runs the cleaner.
               if (counterRef.decrementAndGet() == 0L && cleanerHolder != null) {
                  cleanerHolder.clean();
               }

            }

            return result != 0;
         }
      }
   }

   public final long cloneHandle() {
      try {
         long current = this.handle;
         // A zero handle is treated as absent and rejected before any native call.
         if (current == 0L) {
            throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
         } else {
            CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_providerlogos(current, status);
            CoreBindingsKt.checkCallStatus(errorHandler, status);
            return cloned;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final synchronized void close() {
      // The destroyed flag makes repeated close calls decrement at most once.
      if (this.destroyed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
         Cleaner2 cleaner = this.cleaner;
         if (cleaner != null) {
            cleaner.clean();
         }
      }

   }

   public NativeHandle() {
      this(createHandle());
   }

   private static long createHandle() {
      CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      long created = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_providerlogos_new(status);
      CoreBindingsKt.checkCallStatus(errorHandler, status);
      return created;
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets checked exceptions from the native call pass through without a
      // throws clause.
      throw (T) thrown;
   }
}
