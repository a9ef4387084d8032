/*
 * Wraps a native start-metrics object, created from a start time, and forwards end, background and
 * foreground events to it. Every method follows the same reference protocol as close. The counter
 * starts at 1 for the owner, each call raises it with compareAndSet before using a cloned handle
 * and lowers it in a finally block, and the step that reaches zero runs the registered cleaner.
 * end also encodes the event string as UTF-8 into a RustBuffer and lifts the native reply into an
 * OperationalEvent. Once the count is zero, calls go to Assert.fail instead of native code.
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
import unnamed.OperationalEvent;

public final class TelemetryStartMetrics implements AutoCloseable {
  public final AtomicBoolean closed;
  public final AtomicLong callCounter;
  /**
   * Zero means no handle, and cloneHandle throws NoHandleException for it.
   */
  public final long handle;
  public final Cleaner2 cleanable;

  public TelemetryStartMetrics(long startTime) {
    var status = new UniffiRustCallStatus();
    // startTime goes to the native constructor unchanged. The status is checked before the counter
    // and cleaner are set up.
    var created = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_telemetrystartmetrics_new(startTime, status);
    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
    this.closed = new AtomicBoolean(false);
    this.callCounter = new AtomicLong(1L);
    this.handle = created;
    // clean() on this entry is invoked explicitly only where callCounter drops to zero.
    this.cleanable = UniffiLib.getCleaner().register(this, new NativeReleaser(29, this.handle));
  }

  /**
   * Encodes event as UTF-8 and passes time, the flag as a 0/1 byte and the optional timer id to
   * the native end call.
   */
  public OperationalEvent end(String event, long time, boolean includeNetworkField,
        String emitLagTimerId) {
    try {
      var cleanable = this.cleanable;
      var count = this.callCounter.get();
      var next = count + 1L;
      // Take a call reference unless the object is destroyed or the counter would overflow.
      while (!(count == 0L)) {
        // Refuses the call at Long.MAX_VALUE, because incrementing would wrap the counter
        // negative.
        if (count == Long.MAX_VALUE) {
          Assert.fail(
                TelemetryStartMetrics.class.getSimpleName() + " call counter would overflow");
          return null;
        }
        // Losing the compareAndSet race to another thread falls through to the else branch, which
        // reloads the count and retries.
        if (this.callCounter.compareAndSet(count, next)) {
          RustBuffer.ByValue ffiValue;
          try {
            var clonedHandle = cloneHandle();
            var status = new UniffiRustCallStatus();
            // With REPORT, encode throws a CharacterCodingException on malformed input such as an
            // unpaired surrogate instead of substituting bytes. The outer catch rethrows it
            // unchanged through sneakyThrow.
            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer encoded = encoder.encode(CharBuffer.wrap(event));
            encoded.getClass();
            var companion = RustBuffer.Companion;
            // The RustBuffer is sized to the exact encoded byte count, for example 5 for "hello"
            // or 2 for "é", and holds the raw bytes with no length prefix written here.
            long size = encoded.limit();
            companion.getClass();
            var rbuf = RustBufferAllocator.allocRustBuffer(size);
            var bbuf = rbuf.asByteBuffer();
            bbuf.getClass();
            bbuf.put(encoded);
            // includeNetworkField crosses as a byte, 1 for true and 0 for false. emitLagTimerId is
            // lowered by StringConverter3, the converter LabelPairConverter uses for its nullable
            // url and path.
            ffiValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrystartmetrics_end(
                  clonedHandle,
                  rbuf,
                  time,
                  includeNetworkField ? (byte) 1 : (byte) 0,
                  StringConverter3.INSTANCE.lowerIntoRustBuffer(emitLagTimerId),
                  status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
          } finally {
            // Runs even if encoding, allocation or the native call throws, so the reference taken
            // above is always returned. If close already ran, this decrement reaches zero and
            // cleans up.
            if (this.callCounter.decrementAndGet() == 0L && cleanable != null) {
              cleanable.clean();
            }
          }
          // Lifting happens after the reference is released and uses only the returned buffer, not
          // the handle.
          return (OperationalEvent) NullableItemConverter.INSTANCE.liftChecked(ffiValue);
        } else {
          count = this.callCounter.get();
          next = count + 1L;
        }
      }
      Assert.fail(
            TelemetryStartMetrics.class.getSimpleName() + " object has already been destroyed");
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Takes no arguments besides the cloned handle, and follows the same protocol as end without any
   * encoding step.
   */
  public void onBackground() {
    var cleanable = this.cleanable;
    var count = this.callCounter.get();
    var next = count + 1L;
    while (!(count == 0L)) {
      if (count == Long.MAX_VALUE) {
        Assert.fail(
              TelemetryStartMetrics.class.getSimpleName() + " call counter would overflow");
        return;
      }
      if (this.callCounter.compareAndSet(count, next)) {
        try {
          var clonedHandle = cloneHandle();
          var status = new UniffiRustCallStatus();
          UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrystartmetrics_on_background(clonedHandle, status);
          CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        } finally {
          if (this.callCounter.decrementAndGet() == 0L && cleanable != null) {
            cleanable.clean();
          }
        }
        return;
      } else {
        count = this.callCounter.get();
        next = count + 1L;
      }
    }
    Assert.fail(
          TelemetryStartMetrics.class.getSimpleName() + " object has already been destroyed");
    return;
  }

  /**
   * Uses the same reference protocol, passing time through unchanged.
   */
  public void onForeground(long time) {
    var cleanable = this.cleanable;
    var count = this.callCounter.get();
    var next = count + 1L;
    while (!(count == 0L)) {
      if (count == Long.MAX_VALUE) {
        Assert.fail(
              TelemetryStartMetrics.class.getSimpleName() + " call counter would overflow");
        return;
      }
      if (this.callCounter.compareAndSet(count, next)) {
        try {
          var clonedHandle = cloneHandle();
          var status = new UniffiRustCallStatus();
          UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrystartmetrics_on_foreground(clonedHandle, time, status);
          CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        } finally {
          if (this.callCounter.decrementAndGet() == 0L && cleanable != null) {
            cleanable.clean();
          }
        }
        return;
      } else {
        count = this.callCounter.get();
        next = count + 1L;
      }
    }
    Assert.fail(
          TelemetryStartMetrics.class.getSimpleName() + " object has already been destroyed");
    return;
  }

  @Override
  public synchronized void close() {
    // The closed flag makes close idempotent, so the owner's initial count of 1 is removed only
    // once. A running call keeps the count positive and does the cleanup itself.
    if (this.closed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
      var cleanable = this.cleanable;
      if (cleanable != null) {
        cleanable.clean();
      }
    }
  }

  public long cloneHandle() {
    try {
      long handle = this.handle;
      // Called once per method invocation; each invocation asks native code for a new clone of the
      // stored handle.
      if (handle == 0L) {
        throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
      }
      var status = new UniffiRustCallStatus();
      long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_telemetrystartmetrics(handle, status);
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
      return cloned;
    } catch (Throwable thrown) {
      // Checked and unchecked throwables alike are rethrown without wrapping.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so the original throwable is thrown as is. The RuntimeException return
    // type only serves the throw sneakyThrow(...) form at call sites.
    throw (T) thrown;
  }
}
