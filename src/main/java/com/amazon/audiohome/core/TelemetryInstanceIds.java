/*
 * Wraps a native telemetry-ids handle and guards every use with a reference counter. Each accessor
 * raises callCount by compare-and-set, calls the native method with a cloned handle, then lowers
 * the count in a finally block; close removes the object's own initial count once. Whoever brings
 * the count to zero runs the cleaner registered with NativeReleaser(26, handle), whether that is
 * close or a call still in flight. getId copies a returned buffer into a UTF-8 string and frees
 * it, while getSaved decodes through TelemetryIdsConverter.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.NativeReleaser;
import unnamed.TelemetryIds;
import unnamed.Cleaner2;
import unnamed.NoHandleException;

public final class TelemetryInstanceIds implements AutoCloseable {
   public final AtomicBoolean destroyed = new AtomicBoolean(false);
   /**
    * Starts at 1 for the object's own reference, which only close releases.
    */
   public final AtomicLong callCount = new AtomicLong(1L);
   public final long handle;
   public final Cleaner2 cleaner;

   public TelemetryInstanceIds(long handle) {
      this.handle = handle;
      this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(26, handle));
   }

   public final String getId() {
      Cleaner2 cleaner = this.cleaner;
      while (true) {
         AtomicLong callCount = this.callCount;
         long count = callCount.get();
         // Zero means the object is closed with no call in flight, so the loop exits to the
         // destroyed error.
         if (count == 0L) {
            break;
         }

         // Refuses to increment the count past Long.MAX_VALUE.
         if (count == Long.MAX_VALUE) {
            Assert.illegalState(TelemetryInstanceIds.class.getSimpleName().concat(" call counter would overflow"));
            return null;
         }

         // A failed compare-and-set means another thread changed the count; the loop rereads it
         // and retries.
         if (callCount.compareAndSet(count, count + 1L)) {
            RustBuffer.ByValue value;
            try {
               long cloned = cloneHandle();
               CallErrorHandler handler = CallErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetryinstanceids_id(cloned, status);
               CoreBindingsKt.checkCallStatus(handler, status);
            } finally {
               // If close ran during the call, this decrement reaches zero and releases the handle
               // here.
               if (callCount.decrementAndGet() == 0L && cleaner != null) {
                  cleaner.clean();
               }
            }

            value.getClass();
            try {
               // The bytes are copied out before the finally block frees the native buffer; the
               // length is narrowed to int.
               byte[] bytes = new byte[(int)value.len];
               ByteBuffer buffer = value.asByteBuffer();
               buffer.getClass();
               buffer.get(bytes);
               return new String(bytes, Charsets.UTF_8);
            } finally {
               RustBufferAllocator.freeRustBuffer(value);
            }
         }
      }

      Assert.illegalState(TelemetryInstanceIds.class.getSimpleName().concat(" object has already been destroyed"));
      return null;
   }

   public final TelemetryIds getSaved() {
      Cleaner2 cleaner = this.cleaner;
      while (true) {
         AtomicLong callCount = this.callCount;
         long count = callCount.get();
         if (count == 0L) {
            break;
         }

         if (count == Long.MAX_VALUE) {
            Assert.illegalState(TelemetryInstanceIds.class.getSimpleName().concat(" call counter would overflow"));
            return null;
         }

         if (callCount.compareAndSet(count, count + 1L)) {
            RustBuffer.ByValue value;
            try {
               long cloned = cloneHandle();
               CallErrorHandler handler = CallErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetryinstanceids_saved(cloned, status);
               CoreBindingsKt.checkCallStatus(handler, status);
            } finally {
               if (callCount.decrementAndGet() == 0L && cleaner != null) {
                  cleaner.clean();
               }
            }

            // Decoding starts only after the count has been lowered, so it does not hold the
            // handle.
            return (TelemetryIds)TelemetryIdsConverter.INSTANCE.liftChecked(value);
         }
      }

      Assert.illegalState(TelemetryInstanceIds.class.getSimpleName().concat(" object has already been destroyed"));
      return null;
   }

   /**
    * A zero handle throws NoHandleException; any failure, checked or not, is rethrown unchanged
    * through rethrow.
    */
   public final long cloneHandle() {
      try {
         long handle = this.handle;
         if (handle == 0L) {
            throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
         }

         UniffiRustCallStatus status = new UniffiRustCallStatus();
         long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_telemetryinstanceids(handle, status);
         CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
         return cloned;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final synchronized void close() {
      // compareAndSet makes repeat closes do nothing. Example: with getId in flight the count is
      // 2; close makes it 1, and getId's finally makes it 0 and runs the cleaner.
      if (this.destroyed.compareAndSet(false, true) && this.callCount.decrementAndGet() == 0L) {
         Cleaner2 cleaner = this.cleaner;
         if (cleaner != null) {
            cleaner.clean();
         }
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
