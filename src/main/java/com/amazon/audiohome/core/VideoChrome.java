/*
 * Wraps a native video chrome object behind a handle and exposes calls that each send the current
 * time, sometimes with input, and return a VideoViewState lifted through CameraStateConverter. A
 * shared call counter starts at 1 for the object itself. Each method raises the counter while its
 * native call runs and lowers it afterwards, and close drops the starting reference. Whichever
 * decrement reaches zero runs the cleaner, so native release waits for any calls already in
 * progress. Each call works on a fresh handle from cloneHandle rather than the stored one.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Cleaner2;
import unnamed.CleanerAction;
import unnamed.FlagsRecord;
import unnamed.NoHandleException;
import unnamed.NowPlaying;
import unnamed.VideoViewState;

public final class VideoChrome implements AutoCloseable {
   public final AtomicBoolean destroyed;
   public final AtomicLong callCounter;
   public final long handle;
   public final Cleaner2 cleaner;

   public VideoChrome() {
      // The native status is checked before any field is set, so if checkCallStatus throws, no
      // object exists and no cleaner is registered.
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      long pointer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_videochrome_new(status);
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
      this.destroyed = new AtomicBoolean(false);
      this.callCounter = new AtomicLong(1L);
      this.handle = pointer;
      this.cleaner = UniffiLib.getCleaner().register(this, new CleanerAction(6, this.handle));
   }

   @Override
   public final synchronized void close() {
      // Only the first close flips destroyed, so a second close leaves the counter alone and the
      // object's own reference is dropped once.
      if (this.destroyed.compareAndSet(false, true)) {
         // If a call is in progress, the counter stays above zero here and that call's finally
         // block runs the cleaner instead.
         if (this.callCounter.decrementAndGet() == 0L) {
            Cleaner2 cleaner = this.cleaner;
            if (cleaner != null) {
               cleaner.clean();
            }
         }
      }
   }

   public final VideoViewState tick(long nowMs) {
      Cleaner2 cleaner = this.cleaner;
      // Take a call reference unless the object has already been destroyed
      while (true) {
         AtomicLong counter = this.callCounter;
         long current = counter.get();
         // Zero means the last reference is gone and release has been triggered, so the loop stops
         // and falls through to the destroyed failure.
         if (current == 0L) {
            break;
         }
         // Refusing at Long.MAX_VALUE keeps the increment from wrapping to a negative count.
         if (current == Long.MAX_VALUE) {
            Assert.fail(VideoChrome.class.getSimpleName() + " call counter would overflow");
            return null;
         }
         // A failed compareAndSet means another thread changed the counter, so the loop rereads it
         // and tries again.
         if (counter.compareAndSet(current, 1L + current)) {
            RustBuffer.ByValue result;
            try {
               // Cloning happens inside the try, so a failure there still releases the reference
               // taken above.
               long clonedHandle = this.cloneHandle();
               CallErrorHandler handler = CallErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_videochrome_tick(clonedHandle, nowMs, status);
               CoreBindingsKt.checkCallStatus(handler, status);
            } finally {
               // The reference is released whether or not the native call or the status check
               // throws; if close ran in the meantime, this decrement can be the one that runs the
               // cleaner.
               if (counter.decrementAndGet() == 0L && cleaner != null) {
                  cleaner.clean();
               }
            }
            // Lifting happens after the finally block, so it runs without holding a call
            // reference.
            return (VideoViewState)CameraStateConverter.INSTANCE.liftChecked(result);
         }
      }
      Assert.fail(VideoChrome.class.getSimpleName() + " object has already been destroyed");
      return null;
   }

   /**
    * Uses the same reference-counting pattern as tick, calling the native interact method with the
    * given time.
    */
   public final VideoViewState interact(long nowMs) {
      Cleaner2 cleaner = this.cleaner;
      while (true) {
         AtomicLong counter = this.callCounter;
         long current = counter.get();
         if (current == 0L) {
            break;
         }
         if (current == Long.MAX_VALUE) {
            Assert.fail(VideoChrome.class.getSimpleName() + " call counter would overflow");
            return null;
         }
         if (counter.compareAndSet(current, 1L + current)) {
            RustBuffer.ByValue result;
            try {
               long clonedHandle = this.cloneHandle();
               CallErrorHandler handler = CallErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_videochrome_interact(clonedHandle, nowMs, status);
               CoreBindingsKt.checkCallStatus(handler, status);
            } finally {
               if (counter.decrementAndGet() == 0L && cleaner != null) {
                  cleaner.clean();
               }
            }
            return (VideoViewState)CameraStateConverter.INSTANCE.liftChecked(result);
         }
      }
      Assert.fail(VideoChrome.class.getSimpleName() + " object has already been destroyed");
      return null;
   }

   /**
    * Follows the pattern of tick, with flags lowered by FlagsConverter inside the try after the
    * handle is cloned.
    */
   public final VideoViewState setHolds(FlagsRecord flags, long nowMs) {
      Cleaner2 cleaner = this.cleaner;
      while (true) {
         AtomicLong counter = this.callCounter;
         long current = counter.get();
         if (current == 0L) {
            break;
         }
         if (current == Long.MAX_VALUE) {
            Assert.fail(VideoChrome.class.getSimpleName() + " call counter would overflow");
            return null;
         }
         if (counter.compareAndSet(current, 1L + current)) {
            RustBuffer.ByValue result;
            try {
               long clonedHandle = this.cloneHandle();
               CallErrorHandler handler = CallErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_videochrome_set_holds(clonedHandle, FlagsConverter.INSTANCE.lower(flags), nowMs, status);
               CoreBindingsKt.checkCallStatus(handler, status);
            } finally {
               if (counter.decrementAndGet() == 0L && cleaner != null) {
                  cleaner.clean();
               }
            }
            return (VideoViewState)CameraStateConverter.INSTANCE.liftChecked(result);
         }
      }
      Assert.fail(VideoChrome.class.getSimpleName() + " object has already been destroyed");
      return null;
   }

   /**
    * Follows the pattern of tick and passes video to native code as a byte of 1 or 0.
    */
   public final VideoViewState tap(long nowMs, boolean video) {
      Cleaner2 cleaner = this.cleaner;
      while (true) {
         AtomicLong counter = this.callCounter;
         long current = counter.get();
         if (current == 0L) {
            break;
         }
         if (current == Long.MAX_VALUE) {
            Assert.fail(VideoChrome.class.getSimpleName() + " call counter would overflow");
            return null;
         }
         if (counter.compareAndSet(current, 1L + current)) {
            RustBuffer.ByValue result;
            try {
               long clonedHandle = this.cloneHandle();
               CallErrorHandler handler = CallErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_videochrome_tap(clonedHandle, video ? (byte)1 : (byte)0, nowMs, status);
               CoreBindingsKt.checkCallStatus(handler, status);
            } finally {
               if (counter.decrementAndGet() == 0L && cleaner != null) {
                  cleaner.clean();
               }
            }
            return (VideoViewState)CameraStateConverter.INSTANCE.liftChecked(result);
         }
      }
      Assert.fail(VideoChrome.class.getSimpleName() + " object has already been destroyed");
      return null;
   }

   /**
    * Follows the pattern of tick, but first lowers related with OptionalRecordConverter5 and
    * encodes errorText into its own buffer. The outer catch rethrows everything unchanged,
    * including the checked exception that encode can raise.
    */
   public final VideoViewState update(NowPlaying related, String errorText, boolean error, boolean loading, long nowMs) {
      try {
         Cleaner2 cleaner = this.cleaner;
         while (true) {
            AtomicLong counter = this.callCounter;
            long current = counter.get();
            if (current == 0L) {
               break;
            }
            if (current == Long.MAX_VALUE) {
               Assert.fail(VideoChrome.class.getSimpleName() + " call counter would overflow");
               return null;
            }
            if (counter.compareAndSet(current, 1L + current)) {
               RustBuffer.ByValue result;
               try {
                  long clonedHandle = this.cloneHandle();
                  CallErrorHandler handler = CallErrorHandler.INSTANCE;
                  UniffiRustCallStatus status = new UniffiRustCallStatus();
                  UniffiLib lib = UniffiLib.INSTANCE;
                  RustBuffer.ByValue relatedBuffer = OptionalRecordConverter5.INSTANCE.lower(related);
                  // The error text is passed to native code as a UTF-8 RustBuffer
                  CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                  // With REPORT, text the encoder cannot convert, such as an unpaired surrogate,
                  // makes encode throw a CharacterCodingException instead of substituting bytes.
                  encoder.onMalformedInput(CodingErrorAction.REPORT);
                  ByteBuffer encoded = encoder.encode(CharBuffer.wrap(errorText));
                  RustBufferAllocator allocator = RustBuffer.Companion;
                  // The buffer is sized to the encoded byte count, not the char count; "é" is one
                  // char but two bytes.
                  long size = encoded.limit();
                  RustBuffer.ByValue textBuffer = RustBufferAllocator.allocRustBuffer(size);
                  ByteBuffer textBytes = textBuffer.asByteBuffer();
                  // After encode, encoded is positioned at zero with its limit at its length, so
                  // put copies all of its bytes.
                  textBytes.put(encoded);
                  result = lib.uniffi_music_and_more_core_fn_method_videochrome_update(clonedHandle, relatedBuffer, textBuffer,
                        error ? (byte)1 : (byte)0, loading ? (byte)1 : (byte)0, nowMs, status);
                  CoreBindingsKt.checkCallStatus(handler, status);
               } finally {
                  if (counter.decrementAndGet() == 0L && cleaner != null) {
                     cleaner.clean();
                  }
               }
               return (VideoViewState)CameraStateConverter.INSTANCE.liftChecked(result);
            }
         }
         Assert.fail(VideoChrome.class.getSimpleName() + " object has already been destroyed");
         return null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Produces a new native handle for a single call; none of the method calls above pass the
    * stored handle itself.
    */
   public final long cloneHandle() {
      try {
         long pointer = this.handle;
         // A zero handle has nothing to clone, so it fails with NoHandleException before any
         // native call.
         if (pointer == 0L) {
            throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
         }
         UniffiRustCallStatus status = new UniffiRustCallStatus();
         long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_videochrome(pointer, status);
         CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
         return cloned;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T)thrown;
   }
}
