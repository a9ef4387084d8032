/*
 * Wraps a native handle to an object that reports whether a key and detail pair is being seen for
 * the first time. The constructor creates the native object and registers a cleaner holding the
 * handle to release it. callCounter starts at 1 for the owner's reference. Each call raises the
 * counter while it runs and lowers it in a finally block. close drops the owner's reference once,
 * guarded by destroyed. The cleaner runs when the counter reaches zero, either in close or at the
 * end of the last call still in progress.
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
import unnamed.NativeReleaser;
import unnamed.NoHandleException;

public final class OncePerImpressionTelemetry implements AutoCloseable {
  public final Cleaner2 cleaner;
  public final AtomicBoolean destroyed;
  /**
   * Counts the owner's reference plus all calls in progress. Zero means the native object has been
   * released.
   */
  public final AtomicLong callCounter;
  public final long handle;

  public OncePerImpressionTelemetry() {
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    long newHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_telemetryonceperimpression_new(status);
    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
    this.destroyed = new AtomicBoolean(false);
    this.callCounter = new AtomicLong(1L);
    this.handle = newHandle;
    // The cleaner is registered only after the call status check, so it is tied to a handle the
    // native constructor reported without error.
    this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(28, this.handle));
  }

  /**
   * Returns true when the native method answers with a nonzero byte for this key and detail.
   */
  public final boolean isFirstImpression(String key, String detail) {
    try {
      Cleaner2 cleaner = this.cleaner;
      while(true) {
        AtomicLong callCounter = this.callCounter;
        long count = callCounter.get();
        // A counter of zero means close and all calls have finished, so the loop exits to the
        // destroyed error.
        if(count == 0L) {
          break;
        }
        // Stops the increment from wrapping past Long.MAX_VALUE.
        if(count == Long.MAX_VALUE) {
          Assert.error(OncePerImpressionTelemetry.class.getSimpleName().concat(" call counter would overflow"));
          return false;
        }
        // If another thread changed the counter between get and compareAndSet, the swap fails and
        // the loop reads it again.
        if(callCounter.compareAndSet(count, 1L + count)) {
          byte result;
          try {
            long handle = this.handle;
            if(handle == 0L) {
              throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            }
            CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
            UniffiRustCallStatus cloneStatus = new UniffiRustCallStatus();
            UniffiLib lib = UniffiLib.INSTANCE;
            // Each call clones the native handle and passes the clone, rather than the stored
            // handle, to the method.
            long clonedHandle = lib.uniffi_music_and_more_core_fn_clone_telemetryonceperimpression(handle, cloneStatus);
            CoreBindingsKt.checkCallStatus(errorHandler, cloneStatus);
            UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
            // With REPORT, a malformed key makes encode throw a checked CharacterCodingException,
            // which the outer catch rethrows unchecked.
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer encoded = encoder.encode(CharBuffer.wrap(key));
            long length = encoded.limit();
            // The key buffer is sized to exactly the encoded byte count taken from the encoder's
            // limit.
            RustBuffer.ByValue keyBuffer = RustBufferAllocator.allocRustBuffer(length);
            ByteBuffer target = keyBuffer.asByteBuffer();
            target.put(encoded);
            // The key is encoded inline, while the detail string is lowered through
            // StringConverter3.
            result = lib.uniffi_music_and_more_core_fn_method_telemetryonceperimpression_first(clonedHandle,
                keyBuffer, StringConverter3.INSTANCE.lower(detail), callStatus);
            CoreBindingsKt.checkCallStatus(errorHandler, callStatus);
          } finally {
            // Decrementing in finally restores the counter even when the call throws. If close has
            // already run, this last call is the one that triggers cleanup.
            if(callCounter.decrementAndGet() == 0L && cleaner != null) {
              cleaner.clean();
            }
          }
          return result != 0;
        }
      }
      Assert.error(OncePerImpressionTelemetry.class.getSimpleName().concat(" object has already been destroyed"));
      return false;
    } catch(Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public synchronized void close() {
    // The destroyed flag lets only the first close decrement the counter. If calls are still
    // running, cleanup waits for the last call's finally block.
    if(destroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
      Cleaner2 cleaner = this.cleaner;
      if(cleaner != null) {
        cleaner.clean();
      }
    }
  }

  // Rethrows checked exceptions, such as encoding failures, without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
