/*
 * Wraps a native up-next object held by a long handle and guards every native call with a
 * reference count. The counter starts at 1 for the owner. Each method adds one before calling
 * native code on a freshly cloned handle and removes it in a finally block, and close drops the
 * owner's reference once. Whichever step brings the count to zero runs the cleaner registered in
 * the constructor, so a call still in flight when close runs keeps the object usable until it
 * finishes. After that, calls go to Assert.fail instead of native code.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Cleaner2;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;
import unnamed.TrackInfo;

public final class EmpUpNext implements AutoCloseable {
  public final AtomicBoolean closed;
  public final AtomicLong callCounter;
  /**
   * Zero stands for no handle, and cloneHandle refuses it.
   */
  public final long handle;
  /**
   * Invoked explicitly only where callCounter drops to zero.
   */
  public final Cleaner2 cleanable;

  public EmpUpNext() {
    var status = new UniffiRustCallStatus();
    // The status is checked before the fields are set and before the cleaner is registered.
    var created = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_empupnext_new(status);
    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
    this.closed = new AtomicBoolean(false);
    this.callCounter = new AtomicLong(1L);
    this.handle = created;
    this.cleanable = UniffiLib.getCleaner().register(this, new NativeReleaser(7, this.handle));
  }

  public boolean notePrefetched(TrackInfo candidate) {
    var cleanable = this.cleanable;
    var count = this.callCounter.get();
    var next = count + 1L;
    // Take a call reference unless the object is destroyed or the counter would overflow.
    while (!(count == 0L)) {
      // At Long.MAX_VALUE one more increment would wrap the count negative, so the call is
      // refused.
      if (count == Long.MAX_VALUE) {
        Assert.fail(EmpUpNext.class.getSimpleName() + " call counter would overflow");
        return false;
      }
      // compareAndSet fails when another thread changed the count after it was read; the else
      // branch reloads and retries.
      if (this.callCounter.compareAndSet(count, next)) {
        byte ffiValue;
        try {
          var clonedHandle = cloneHandle();
          var status = new UniffiRustCallStatus();
          // The candidate is lowered through OptionalConverter into a RustBuffer, and a nonzero
          // native byte result becomes true.
          ffiValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empupnext_note_prefetched(clonedHandle,
                OptionalConverter.INSTANCE.lowerIntoRustBuffer(candidate), status);
          CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        } finally {
          // Runs even when the native call throws, so a failed call still returns its reference.
          // If close ran meanwhile, this decrement is the one that triggers cleanup.
          if (this.callCounter.decrementAndGet() == 0L && cleanable != null) {
            cleanable.clean();
          }
        }
        return ffiValue != 0;
      } else {
        count = this.callCounter.get();
        next = count + 1L;
      }
    }
    Assert.fail(EmpUpNext.class.getSimpleName() + " object has already been destroyed");
    return false;
  }

  /** Moves the up-next row at from to to; false when either is out of range or they are equal. */
  public boolean moveRow(int from, int to) {
    var cleanable = this.cleanable;
    var count = this.callCounter.get();
    while (count != 0L) {
      if (count == Long.MAX_VALUE) {
        Assert.fail(EmpUpNext.class.getSimpleName() + " call counter would overflow");
        return false;
      }
      // Same counting protocol as notePrefetched, but the incremented value is computed inline, so
      // the retry only reloads count.
      if (this.callCounter.compareAndSet(count, count + 1L)) {
        byte moved;
        try {
          var status = new UniffiRustCallStatus();
          moved = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empupnext_move_row(cloneHandle(), from, to, status);
          CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        } finally {
          if (this.callCounter.decrementAndGet() == 0L && cleanable != null) {
            cleanable.clean();
          }
        }
        return moved != 0;
      }
      count = this.callCounter.get();
    }
    Assert.fail(EmpUpNext.class.getSimpleName() + " object has already been destroyed");
    return false;
  }

  public long cloneHandle() {
    try {
      long handle = this.handle;
      if (handle == 0L) {
        throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
      }
      var status = new UniffiRustCallStatus();
      // Each call gets its own clone of the handle from native code rather than passing the stored
      // one.
      long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_empupnext(handle, status);
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
      return cloned;
    } catch (Throwable thrown) {
      // Rethrows the caught throwable unchanged, checked exceptions included, without wrapping it.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public synchronized void close() {
    // compareAndSet makes repeat calls no-ops, so the owner's reference is dropped exactly once.
    // If a call is running, the count stays above zero and that call's finally does the cleanup.
    if (this.closed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
      var cleanable = this.cleanable;
      if (cleanable != null) {
        cleanable.clean();
      }
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so this throws the original object. The RuntimeException return
    // type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
