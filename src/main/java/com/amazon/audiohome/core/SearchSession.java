/*
 * Owns one native search session handle and forwards each operation to the native library through
 * UniffiLib. A reference count in callCounter keeps the handle alive. It starts at 1 for the
 * owner, each method raises it for the length of its call, and whoever brings it to zero runs the
 * cleaner, which releases the native object. close drops the owner's reference once, so the handle
 * is freed after the last in-flight call ends. Each call passes a fresh handle from cloneHandle
 * and checks the returned status before any result is decoded.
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
import unnamed.FocusTarget;
import unnamed.KeyboardFocusMode;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;
import unnamed.SearchFailure;
import unnamed.SearchViewState;

public final class SearchSession implements AutoCloseable {

  /**
   * Native handle from the constructor; cloneHandle treats 0 as no handle.
   */
  public final long pointer;

  /**
   * Count of live references: 1 for the owner plus one per call in progress. A value of 0 means
   * the handle has been released.
   */
  public final AtomicLong callCounter;

  /**
   * Registered with this object and a NativeReleaser for pointer; cleaning it is how the handle
   * gets released.
   */
  public final Cleaner2 cleaner;

  /**
   * Set by the first close, so later closes do not drop the owner's reference again.
   */
  public final AtomicBoolean wasDestroyed;

  public SearchSession() {
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    long newPointer =
        UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_searchsession_new(status);
    // The status is checked before any field is set or the cleaner registered.
    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
    this.wasDestroyed = new AtomicBoolean(false);
    this.callCounter = new AtomicLong(1L);
    this.pointer = newPointer;
    this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(20, pointer));
  }

  public final boolean fail(long callId, SearchFailure reason) {
    // Take a reference so close() cannot free the handle during the call.
    while (true) {
      long callCounterSnapshot = callCounter.get();
      if (callCounterSnapshot == 0L) {
        Assert.logWarning(SearchSession.class.getSimpleName() + " object has already been destroyed");
        return false;
      }
      // At Long.MAX_VALUE another increment would wrap negative, so the call is refused.
      if (callCounterSnapshot == Long.MAX_VALUE) {
        Assert.logWarning(SearchSession.class.getSimpleName() + " call counter would overflow");
        return false;
      }
      // compareAndSet retries if another thread changed the count between the read and the update.
      // It never raises a count that has already reached 0.
      if (callCounter.compareAndSet(callCounterSnapshot, callCounterSnapshot + 1L)) {
        break;
      }
    }
    byte returnValue;
    try {
      long clone = cloneHandle();
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      returnValue =
          UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_searchsession_fail(
              clone,
              callId, OptionalRecordConverter.INSTANCE.lower(reason),
              status);
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
    } finally {
      // Drops this call's reference. If close ran meanwhile, this may be the last reference, and
      // the handle is released here.
      if (callCounter.decrementAndGet() == 0L) {
        Cleaner2 c = cleaner;
        if (c != null) {
          c.clean();
        }
      }
    }
    // The native boolean comes back as a byte, and any nonzero value is true.
    return returnValue != 0;
  }

  public final KeyboardFocusMode focusOnEnter(FocusTarget focus) {
    while (true) {
      long callCounterSnapshot = callCounter.get();
      if (callCounterSnapshot == 0L) {
        Assert.logWarning(SearchSession.class.getSimpleName() + " object has already been destroyed");
        // A destroyed or saturated session yields null instead of a focus mode.
        return null;
      }
      if (callCounterSnapshot == Long.MAX_VALUE) {
        Assert.logWarning(SearchSession.class.getSimpleName() + " call counter would overflow");
        return null;
      }
      if (callCounter.compareAndSet(callCounterSnapshot, callCounterSnapshot + 1L)) {
        break;
      }
    }
    RustBuffer.ByValue rbuf;
    try {
      long clone = cloneHandle();
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      rbuf =
          UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_searchsession_focus_on_enter(
              clone,
              FocusTargetConverter.INSTANCE.lower(focus),
              status);
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        Cleaner2 c = cleaner;
        if (c != null) {
          c.clean();
        }
      }
    }
    // The result buffer is decoded only after the reference is released and the status checked.
    return (KeyboardFocusMode) LevelEnumConverter.INSTANCE.liftChecked(rbuf);
  }

  public final boolean fold(long callId, String text) {
    try {
      while (true) {
        long callCounterSnapshot = callCounter.get();
        if (callCounterSnapshot == 0L) {
          Assert.logWarning(SearchSession.class.getSimpleName() + " object has already been destroyed");
          return false;
        }
        if (callCounterSnapshot == Long.MAX_VALUE) {
          Assert.logWarning(SearchSession.class.getSimpleName() + " call counter would overflow");
          return false;
        }
        if (callCounter.compareAndSet(callCounterSnapshot, callCounterSnapshot + 1L)) {
          break;
        }
      }
      byte returnValue;
      try {
        long clone = cloneHandle();
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.INSTANCE;
        CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
        encoder.onMalformedInput(CodingErrorAction.REPORT);
        // The text is encoded to UTF-8 here rather than through a converter. With REPORT,
        // malformed input makes encode throw a CharacterCodingException, which the outer catch
        // rethrows unchanged.
        ByteBuffer encoded = encoder.encode(CharBuffer.wrap(text));
        long size = encoded.limit();
        // The buffer is sized to the encoded byte count, not the char count.
        RustBuffer.ByValue rbuf = RustBufferAllocator.allocRustBuffer(size);
        ByteBuffer target = rbuf.asByteBuffer();
        target.put(encoded);
        returnValue =
            lib.uniffi_music_and_more_core_fn_method_searchsession_fold(
                clone,
                callId, rbuf,
                status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
      } finally {
        if (callCounter.decrementAndGet() == 0L) {
          Cleaner2 c = cleaner;
          if (c != null) {
            c.clean();
          }
        }
      }
      return returnValue != 0;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final synchronized void close() {
    // Only the first close passes compareAndSet. Example: with one call in flight the count is 2,
    // close drops it to 1, and the call's finally reaches 0 and cleans, so the handle outlives
    // close until that call ends.
    if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
      Cleaner2 c = cleaner;
      if (c != null) {
        c.clean();
      }
    }
  }

  public final void selectFilter(String category) {
    while (true) {
      long callCounterSnapshot = callCounter.get();
      if (callCounterSnapshot == 0L) {
        Assert.logWarning(SearchSession.class.getSimpleName() + " object has already been destroyed");
        return;
      }
      if (callCounterSnapshot == Long.MAX_VALUE) {
        Assert.logWarning(SearchSession.class.getSimpleName() + " call counter would overflow");
        return;
      }
      if (callCounter.compareAndSet(callCounterSnapshot, callCounterSnapshot + 1L)) {
        break;
      }
    }
    try {
      long clone = cloneHandle();
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_searchsession_select_filter(
          clone,
          StringConverter3.INSTANCE.lower(category),
          status);
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        Cleaner2 c = cleaner;
        if (c != null) {
          c.clean();
        }
      }
    }
  }

  /**
   * Asks the native side for a second handle to the same session, which each method passes in
   * place of pointer. A 0 pointer throws NoHandleException.
   */
  public final long cloneHandle() {
    try {
      long handle = this.pointer;
      if (handle == 0L) {
        throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
      }
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      long clone =
          UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_searchsession(handle,
              status);
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
      return clone;
    } catch (Throwable thrown) {
      // Any failure, including a status error, is rethrown as is.
      throw sneakyThrow(thrown);
    }
  }

  public final SearchViewState view() {
    while (true) {
      long callCounterSnapshot = callCounter.get();
      if (callCounterSnapshot == 0L) {
        Assert.logWarning(SearchSession.class.getSimpleName() + " object has already been destroyed");
        return null;
      }
      if (callCounterSnapshot == Long.MAX_VALUE) {
        Assert.logWarning(SearchSession.class.getSimpleName() + " call counter would overflow");
        return null;
      }
      if (callCounter.compareAndSet(callCounterSnapshot, callCounterSnapshot + 1L)) {
        break;
      }
    }
    RustBuffer.ByValue rbuf;
    try {
      long clone = cloneHandle();
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      rbuf =
          UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_searchsession_view(
              clone,
              status);
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        Cleaner2 c = cleaner;
        if (c != null) {
          c.clean();
        }
      }
    }
    return (SearchViewState) DocumentConverter.INSTANCE.liftChecked(rbuf);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at call sites, so checked exceptions pass through
    // undeclared, and the method never returns normally.
    throw (T) thrown;
  }
}
