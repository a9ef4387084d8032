/*
 * Wraps a native play-queue object behind a long handle and exposes its operations as blocking
 * native calls: current track, jump, restore, skip, prefetch, speed change and end. Each call
 * method raises callCounter in a compare-and-set loop, clones the handle, makes the native call
 * and checks its status. It then lowers the count and runs the cleaner if the count reaches zero.
 * close removes the initial count of 1 exactly once, so the native object is released only after
 * close and every in-flight call have finished. Results arrive as RustBuffers and are lifted by
 * the matching converter after the count is released.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AdvanceReason;
import unnamed.AuthCredentials;
import unnamed.BaseErrorException;
import unnamed.Cleaner2;
import unnamed.HttpRequest;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;
import unnamed.TrackInfo;
import unnamed.SkipResult;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class PlayQueue implements AutoCloseable {

  /**
   * A flag to indicate if this object has been destroyed.
   */
  public final AtomicBoolean closed = new AtomicBoolean(false);

  /**
   * It is only possible to destroy the object if there are no more live method calls.
   * This count starts at `1` (simulating a reference held by the garbage collector),
   * and is incremented for each method call, then decremented afterwards.
   * So it reaches zero only once the object has been destroyed and there are no
   * further method calls in progress.
   */
  public final AtomicLong callCounter = new AtomicLong(1L);

  /**
   * The handle of the native object.
   */
  public final long handle;

  /**
   * A cleaner to clean up native resources.
   */
  public final Cleaner2 cleaner;

  /**
   * Constructs an instance and binds it to the native handle.
   */
  public PlayQueue(long handle) {
    this.handle = handle;
    UniffiLib lib = UniffiLib.INSTANCE;
    // Every method and close invoke the returned registration once callCounter drops to zero.
    cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(5, handle));
  }

  // Lifts the native result with OptionalConverter. Failures are checked with CallErrorHandler,
  // not BaseErrorException.errorHandler.
  public final TrackInfo current() {
    Cleaner2 cleaner = this.cleaner;
    while (true) {
      AtomicLong callCounter = this.callCounter;
      long count = callCounter.get();
      // A zero count means close has already run and no call holds the object, so the loop exits
      // to the destroyed-object failure.
      if (count == 0L) {
        break;
      }
      // Incrementing from Long.MAX_VALUE would wrap to a negative count, so the call is refused
      // instead.
      if (count == Long.MAX_VALUE) {
        Assert.fail(PlayQueue.class.getSimpleName().concat(" call counter would overflow"));
        return null;
      }
      // Take a call reference so the native object is not freed during the call.
      if (callCounter.compareAndSet(count, 1L + count)) {
        RustBuffer.ByValue value;
        // cloneHandle runs inside the try, so if it throws, the finally still gives back the count
        // taken by the compare-and-set.
        try {
          long clonedHandle = cloneHandle();
          CallErrorHandler handler = CallErrorHandler.INSTANCE;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_current(clonedHandle, status);
          CoreBindingsKt.checkCallStatus(handler, status);
        } finally {
          // If close ran during this call, this decrement is the last one, and the native object
          // is freed here rather than in close.
          if (callCounter.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return (TrackInfo) OptionalConverter.INSTANCE.lift(value);
      }
    }
    // Reached only when the count was seen at zero, that is, after close with no call in flight.
    Assert.fail(PlayQueue.class.getSimpleName().concat(" object has already been destroyed"));
    return null;
  }

  // Uses the same counting protocol as current but returns nothing; the native outcome is seen
  // only through the status check.
  public final void end() {
    Cleaner2 cleaner = this.cleaner;
    while (true) {
      AtomicLong callCounter = this.callCounter;
      long count = callCounter.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Assert.fail(PlayQueue.class.getSimpleName().concat(" call counter would overflow"));
        return;
      }
      if (callCounter.compareAndSet(count, 1L + count)) {
        try {
          long clonedHandle = cloneHandle();
          CallErrorHandler handler = CallErrorHandler.INSTANCE;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_end(clonedHandle, status);
          CoreBindingsKt.checkCallStatus(handler, status);
        } finally {
          if (callCounter.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return;
      }
    }
    Assert.fail(PlayQueue.class.getSimpleName().concat(" object has already been destroyed"));
  }

  // The track is lowered and the result lifted with the same TrackInfoConverter2. The result is
  // not optional, so it is not mapped to null. Native errors surface through
  // BaseErrorException.errorHandler.
  public final TrackInfo jumpTo(TrackInfo track) {
    return playTrack(track, false);
  }

  // Plays the given track again (the up-next list picks it), lowered and lifted as jumpTo does.
  public final TrackInfo restore(TrackInfo track) {
    return playTrack(track, true);
  }

  // Shared body of jumpTo and restore. The flag only picks the native entry point; lowering, error
  // handling and lifting are the same for both.
  private TrackInfo playTrack(TrackInfo track, boolean restore) {
    Cleaner2 cleaner = this.cleaner;
    TrackInfoConverter2 converter = TrackInfoConverter2.INSTANCE;
    while (true) {
      AtomicLong callCounter = this.callCounter;
      long count = callCounter.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Assert.fail(PlayQueue.class.getSimpleName().concat(" call counter would overflow"));
        return null;
      }
      if (callCounter.compareAndSet(count, 1L + count)) {
        RustBuffer.ByValue value;
        try {
          long clonedHandle = cloneHandle();
          LiftedValueConverter handler = BaseErrorException.errorHandler;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          // The track is lowered inside the try, so a failure while lowering still gives back the
          // call count.
          RustBuffer.ByValue lowered = converter.lowerIntoRustBuffer(track);
          value = restore
              ? UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_restore(clonedHandle, lowered, status)
              : UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_jump_to(clonedHandle, lowered, status);
          CoreBindingsKt.checkCallStatus(handler, status);
        } finally {
          if (callCounter.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return (TrackInfo) converter.lift(value);
      }
    }
    Assert.fail(PlayQueue.class.getSimpleName().concat(" object has already been destroyed"));
    return null;
  }

  /**
   * Marks the object destroyed and frees the native object once no calls are in flight.
   */
  @Override
  public final synchronized void close() {
    // The compareAndSet lets only the first close remove the initial count of 1, so later closes
    // cannot decrement it twice. If calls are still in flight, the decrement leaves the count
    // above zero, and the last call's finally runs the cleaner instead.
    if (closed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
      Cleaner2 cleaner = this.cleaner;
      if (cleaner != null) {
        cleaner.clean();
      }
    }
  }

  // Lowers the reason through EnumIndexConverter and passes a fixed 0 byte as the third argument.
  // The native byte result reads as true when nonzero.
  public final boolean nextWaits(AdvanceReason reason) {
    Cleaner2 cleaner = this.cleaner;
    while (true) {
      AtomicLong callCounter = this.callCounter;
      long count = callCounter.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Assert.fail(PlayQueue.class.getSimpleName().concat(" call counter would overflow"));
        return false;
      }
      if (callCounter.compareAndSet(count, 1L + count)) {
        byte waits;
        try {
          long clonedHandle = cloneHandle();
          CallErrorHandler handler = CallErrorHandler.INSTANCE;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          waits = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_next_waits(clonedHandle,
              EnumIndexConverter.INSTANCE.lowerIntoRustBuffer(reason), (byte) 0, status);
          CoreBindingsKt.checkCallStatus(handler, status);
        } finally {
          if (callCounter.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return waits != 0;
      }
    }
    Assert.fail(PlayQueue.class.getSimpleName().concat(" object has already been destroyed"));
    return false;
  }

  // Credentials are lowered with TripleStringConverter. The result is lifted with
  // OptionalTrackInfoConverter, whereas current and prefetched use OptionalConverter. Errors go
  // through BaseErrorException.errorHandler.
  public final TrackInfo prefetch(AuthCredentials auth) {
    Cleaner2 cleaner = this.cleaner;
    while (true) {
      AtomicLong callCounter = this.callCounter;
      long count = callCounter.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Assert.fail(PlayQueue.class.getSimpleName().concat(" call counter would overflow"));
        return null;
      }
      if (callCounter.compareAndSet(count, 1L + count)) {
        RustBuffer.ByValue value;
        try {
          long clonedHandle = cloneHandle();
          LiftedValueConverter handler = BaseErrorException.errorHandler;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_prefetch(clonedHandle,
              TripleStringConverter.INSTANCE.lowerIntoRustBuffer(auth), status);
          CoreBindingsKt.checkCallStatus(handler, status);
        } finally {
          if (callCounter.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return (TrackInfo) OptionalTrackInfoConverter.INSTANCE.lift(value);
      }
    }
    Assert.fail(PlayQueue.class.getSimpleName().concat(" object has already been destroyed"));
    return null;
  }

  // Lifted the same way as current, with OptionalConverter and CallErrorHandler.
  public final TrackInfo prefetched() {
    Cleaner2 cleaner = this.cleaner;
    while (true) {
      AtomicLong callCounter = this.callCounter;
      long count = callCounter.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Assert.fail(PlayQueue.class.getSimpleName().concat(" call counter would overflow"));
        return null;
      }
      if (callCounter.compareAndSet(count, 1L + count)) {
        RustBuffer.ByValue value;
        try {
          long clonedHandle = cloneHandle();
          CallErrorHandler handler = CallErrorHandler.INSTANCE;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_prefetched(clonedHandle, status);
          CoreBindingsKt.checkCallStatus(handler, status);
        } finally {
          if (callCounter.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return (TrackInfo) OptionalConverter.INSTANCE.lift(value);
      }
    }
    Assert.fail(PlayQueue.class.getSimpleName().concat(" object has already been destroyed"));
    return null;
  }

  // Passes speed as a raw double alongside the lowered credentials, then lifts the native reply
  // through MetadataConverter into an HttpRequest.
  public final HttpRequest setSpeed(double speed, AuthCredentials auth) {
    Cleaner2 cleaner = this.cleaner;
    while (true) {
      AtomicLong callCounter = this.callCounter;
      long count = callCounter.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Assert.fail(PlayQueue.class.getSimpleName().concat(" call counter would overflow"));
        return null;
      }
      if (callCounter.compareAndSet(count, 1L + count)) {
        RustBuffer.ByValue value;
        try {
          long clonedHandle = cloneHandle();
          LiftedValueConverter handler = BaseErrorException.errorHandler;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_set_speed(clonedHandle, speed,
              TripleStringConverter.INSTANCE.lowerIntoRustBuffer(auth), status);
          CoreBindingsKt.checkCallStatus(handler, status);
        } finally {
          if (callCounter.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return (HttpRequest) MetadataConverter.INSTANCE.lift(value);
      }
    }
    Assert.fail(PlayQueue.class.getSimpleName().concat(" object has already been destroyed"));
    return null;
  }

  // The native call receives its arguments in the order reason, direction, credentials, with
  // forward turned into a 1 or 0 byte. The reply is lifted with StateConverter2 into a SkipResult.
  public final SkipResult skip(AdvanceReason reason, boolean forward, AuthCredentials auth) {
    Cleaner2 cleaner = this.cleaner;
    while (true) {
      AtomicLong callCounter = this.callCounter;
      long count = callCounter.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Assert.fail(PlayQueue.class.getSimpleName().concat(" call counter would overflow"));
        return null;
      }
      if (callCounter.compareAndSet(count, 1L + count)) {
        RustBuffer.ByValue value;
        try {
          long clonedHandle = cloneHandle();
          LiftedValueConverter handler = BaseErrorException.errorHandler;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_skip(clonedHandle,
              EnumIndexConverter.INSTANCE.lowerIntoRustBuffer(reason),
              forward ? (byte) 1 : (byte) 0, TripleStringConverter.INSTANCE.lowerIntoRustBuffer(auth), status);
          CoreBindingsKt.checkCallStatus(handler, status);
        } finally {
          if (callCounter.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return (SkipResult) StateConverter2.INSTANCE.lift(value);
      }
    }
    Assert.fail(PlayQueue.class.getSimpleName().concat(" object has already been destroyed"));
    return null;
  }

  /**
   * Clones the native handle so it can be handed over to a native call.
   */
  public final long cloneHandle() {
    // Each call method invokes this once per call, inside its counted section. A zero handle is
    // rejected before any native call is made.
    try {
      long handle = this.handle;
      if (handle == 0L) {
        throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
      }
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      long clonedHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_empqueue(handle, status);
      // Cloning always checks its status with CallErrorHandler, whichever handler the calling
      // method uses afterwards.
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
      return clonedHandle;
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves through rethrow unchanged, so callers see the
      // original exception type.
      throw rethrow(thrown);
    }
  }

  /**
   * Throws the given throwable without declaring it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the cast is not checked at run time and the original throwable propagates,
    // letting a checked exception escape a method that does not declare it.
    throw (T) thrown;
  }
}
