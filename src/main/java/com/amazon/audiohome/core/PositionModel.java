/*
 * Wraps a native position-model object held by a handle and exposes its queries as Java methods.
 * The constructor creates the native object and registers a cleaner that releases it. Every method
 * raises callCount with a compare-and-set loop, calls the native function on a freshly cloned
 * handle, checks the call status, and lowers the count in a finally block. Whichever step brings
 * the count to zero, close or the last in-flight call, runs the cleaner, so the native object
 * outlives every call that started before close.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import lombok.SneakyThrows;
import unnamed.Cleaner2;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;
import unnamed.NowPlaying;

public final class PositionModel implements AutoCloseable {
   /**
    * Set once by close, so a second close cannot decrement callCount again.
    */
   public final AtomicBoolean closed;
   /**
    * Holds one reference for the wrapper itself until close, plus one per call in progress; zero
    * means the native object has been released.
    */
   public final AtomicLong callCount;
   public final long handle;
   /**
    * Registered in the constructor; clean() runs whenever a decrement brings callCount to zero.
    */
   public final Cleaner2 cleanable;

   public PositionModel() {
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      long newHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_positionmodel_new(status);
      // The status is checked before any field is assigned, so if the check throws, no cleaner is
      // registered for the new handle.
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
      this.closed = new AtomicBoolean(false);
      this.callCount = new AtomicLong(1L);
      this.handle = newHandle;
      this.cleanable = UniffiLib.getCleaner().register(this, new NativeReleaser(17, this.handle));
   }

   public boolean isDurationKnown() {
      Cleaner2 cleanable = this.cleanable;
      // the call counter keeps the native object alive while a call is in flight
      while (true) {
         AtomicLong callCount = this.callCount;
         long count = callCount.get();
         // Zero means the release has already happened, so no new call may start.
         if (count == 0L) {
            break;
         }

         // Stops the increment below from wrapping the count to a negative value.
         if (count == Long.MAX_VALUE) {
            Assert.stateError(PositionModel.class.getSimpleName() + " call counter would overflow");
            return false;
         }

         // The compare-and-set retries if another thread changed the count between get and set.
         // For example, on a fresh object the count goes from 1 to 2 here and back to 1 in
         // finally.
         if (callCount.compareAndSet(count, 1L + count)) {
            byte result;
            try {
               long clonedHandle = this.cloneHandle();
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_positionmodel_duration_known(clonedHandle, status);
               CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            } finally {
               // If close ran while this call was in flight, the count goes from 2 to 1 on close
               // and from 1 to 0 here, so this call performs the release.
               if (callCount.decrementAndGet() == 0L && cleanable != null) {
                  cleanable.clean();
               }
            }

            // The native call returns a byte, and any nonzero value means true.
            return result != 0;
         }
      }

      // Reached only after the loop saw a zero count; if stateError returns, the method falls back
      // to false.
      Assert.stateError(PositionModel.class.getSimpleName() + " object has already been destroyed");
      return false;
   }

   /**
    * Uses the same counted-call pattern as isDurationKnown, against the native known query.
    */
   public boolean isKnown() {
      Cleaner2 cleanable = this.cleanable;
      while (true) {
         AtomicLong callCount = this.callCount;
         long count = callCount.get();
         if (count == 0L) {
            break;
         }

         if (count == Long.MAX_VALUE) {
            Assert.stateError(PositionModel.class.getSimpleName() + " call counter would overflow");
            return false;
         }

         if (callCount.compareAndSet(count, 1L + count)) {
            byte result;
            try {
               long clonedHandle = this.cloneHandle();
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_positionmodel_known(clonedHandle, status);
               CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            } finally {
               if (callCount.decrementAndGet() == 0L && cleanable != null) {
                  cleanable.clean();
               }
            }

            return result != 0;
         }
      }

      Assert.stateError(PositionModel.class.getSimpleName() + " object has already been destroyed");
      return false;
   }

   public void observe(NowPlaying nowPlaying, long timeMs) {
      Cleaner2 cleanable = this.cleanable;
      // A null argument throws NullPointerException here, before the counter is touched.
      nowPlaying.getClass();
      while (true) {
         AtomicLong callCount = this.callCount;
         long count = callCount.get();
         if (count == 0L) {
            break;
         }

         if (count == Long.MAX_VALUE) {
            Assert.stateError(PositionModel.class.getSimpleName() + " call counter would overflow");
            return;
         }

         if (callCount.compareAndSet(count, 1L + count)) {
            try {
               long clonedHandle = this.cloneHandle();
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // The NowPlaying record is lowered by DetailedRecordConverter3 on each call, inside
               // the counted section.
               UniffiLib.INSTANCE
                  .uniffi_music_and_more_core_fn_method_positionmodel_observe(
                     clonedHandle, DetailedRecordConverter3.INSTANCE.lower(nowPlaying), timeMs, status
                  );
               CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            } finally {
               if (callCount.decrementAndGet() == 0L && cleanable != null) {
                  cleanable.clean();
               }
            }

            return;
         }
      }

      Assert.stateError(PositionModel.class.getSimpleName() + " object has already been destroyed");
   }

   @Override
   public synchronized void close() {
      // Only the first close takes this branch, so the wrapper's own reference is dropped once,
      // however many times close is called.
      if (this.closed.compareAndSet(false, true)) {
         // A nonzero result means calls are still in flight; the last of them runs the cleaner
         // from its finally block.
         if (this.callCount.decrementAndGet() == 0L) {
            Cleaner2 cleanable = this.cleanable;
            if (cleanable != null) {
               cleanable.clean();
            }
         }
      }
   }

   /**
    * Uses the same counted-call pattern; returns 0 when the object is destroyed or the counter is
    * full, if stateError returns.
    */
   public long position(long first, long second) {
      Cleaner2 cleanable = this.cleanable;
      while (true) {
         AtomicLong callCount = this.callCount;
         long count = callCount.get();
         if (count == 0L) {
            break;
         }

         if (count == Long.MAX_VALUE) {
            Assert.stateError(PositionModel.class.getSimpleName() + " call counter would overflow");
            return 0L;
         }

         if (callCount.compareAndSet(count, 1L + count)) {
            long result;
            try {
               long clonedHandle = this.cloneHandle();
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_positionmodel_position(clonedHandle, first, second, status);
               CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            } finally {
               if (callCount.decrementAndGet() == 0L && cleanable != null) {
                  cleanable.clean();
               }
            }

            return result;
         }
      }

      Assert.stateError(PositionModel.class.getSimpleName() + " object has already been destroyed");
      return 0L;
   }

   /**
    * Uses the same counted-call pattern; the fallback after stateError is 0.0.
    */
   public double shownSpeed(double speed) {
      Cleaner2 cleanable = this.cleanable;
      while (true) {
         AtomicLong callCount = this.callCount;
         long count = callCount.get();
         if (count == 0L) {
            break;
         }

         if (count == Long.MAX_VALUE) {
            Assert.stateError(PositionModel.class.getSimpleName() + " call counter would overflow");
            return 0.0;
         }

         if (callCount.compareAndSet(count, 1L + count)) {
            double result;
            try {
               long clonedHandle = this.cloneHandle();
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_positionmodel_shown_speed(clonedHandle, speed, status);
               CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            } finally {
               if (callCount.decrementAndGet() == 0L && cleanable != null) {
                  cleanable.clean();
               }
            }

            return result;
         }
      }

      Assert.stateError(PositionModel.class.getSimpleName() + " object has already been destroyed");
      return 0.0;
   }

   /**
    * Uses the same counted-call pattern, and the native byte result maps nonzero to true.
    */
   public boolean showsPlaying(NowPlaying nowPlaying, long timeMs) {
      Cleaner2 cleanable = this.cleanable;
      nowPlaying.getClass();
      while (true) {
         AtomicLong callCount = this.callCount;
         long count = callCount.get();
         if (count == 0L) {
            break;
         }

         if (count == Long.MAX_VALUE) {
            Assert.stateError(PositionModel.class.getSimpleName() + " call counter would overflow");
            return false;
         }

         if (callCount.compareAndSet(count, 1L + count)) {
            byte result;
            try {
               long clonedHandle = this.cloneHandle();
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               result = UniffiLib.INSTANCE
                  .uniffi_music_and_more_core_fn_method_positionmodel_shows_playing(
                     clonedHandle, DetailedRecordConverter3.INSTANCE.lower(nowPlaying), timeMs, status
                  );
               CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            } finally {
               if (callCount.decrementAndGet() == 0L && cleanable != null) {
                  cleanable.clean();
               }
            }

            return result != 0;
         }
      }

      Assert.stateError(PositionModel.class.getSimpleName() + " object has already been destroyed");
      return false;
   }

   public boolean isSkipping(NowPlaying nowPlaying, long timeMs) {
      Cleaner2 cleanable = this.cleanable;
      nowPlaying.getClass();
      while (true) {
         AtomicLong callCount = this.callCount;
         long count = callCount.get();
         if (count == 0L) {
            break;
         }

         if (count == Long.MAX_VALUE) {
            Assert.stateError(PositionModel.class.getSimpleName() + " call counter would overflow");
            return false;
         }

         if (callCount.compareAndSet(count, 1L + count)) {
            byte result;
            try {
               long clonedHandle = this.cloneHandle();
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               result = UniffiLib.INSTANCE
                  .uniffi_music_and_more_core_fn_method_positionmodel_skipping(clonedHandle, DetailedRecordConverter3.INSTANCE.lower(nowPlaying), timeMs, status);
               CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            } finally {
               if (callCount.decrementAndGet() == 0L && cleanable != null) {
                  cleanable.clean();
               }
            }

            return result != 0;
         }
      }

      Assert.stateError(PositionModel.class.getSimpleName() + " object has already been destroyed");
      return false;
   }

   @SneakyThrows
   public final long cloneHandle() {
      long currentHandle = this.handle;
      // A zero handle has no native object behind it and cannot be cloned.
      if (currentHandle == 0L) {
         throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
      }

      UniffiRustCallStatus status = new UniffiRustCallStatus();
      // Every method passes this new clone to its native call rather than the stored handle.
      long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_positionmodel(currentHandle, status);
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
      return cloned;
   }
}
