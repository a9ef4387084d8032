/*
 * Wraps a native telemetry object that is identified by a long handle. The constructor creates the
 * object and registers a cleaner, and callCount starts at 1 for the owner's reference. onChange
 * and onDirective each add a call reference before the native call and drop it afterwards. close
 * drops the owner's reference once, and whichever decrement brings the count to zero runs the
 * cleaner. As a result the native object is released only after close has run and every in-flight
 * call has finished. Each native method receives a fresh handle from cloneHandle.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.CleanerAction;
import unnamed.Cleaner2;
import unnamed.NoHandleException;
import unnamed.PlayerState;

public final class TelemetryHandle implements AutoCloseable {
    /**
     * Makes close drop the owner's reference at most once.
     */
    public final AtomicBoolean destroyed;
    /**
     * One reference for the owner plus one per running call; 0 means the object has been released.
     */
    public final AtomicLong callCount;
    public final long handle;
    public final Cleaner2 cleaner;

    public TelemetryHandle() {
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // If checkCallStatus throws, the constructor ends before any field is set and no cleaner
        // is registered.
        long newHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_telemetrytsb_new(uniffiRustCallStatus);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        this.destroyed = new AtomicBoolean(false);
        this.callCount = new AtomicLong(1L);
        this.handle = newHandle;
        // The cleaner holds this handle; clean() is called when callCount reaches zero.
        this.cleaner = UniffiLib.getCleaner().register(this, new CleanerAction(1, this.handle));
    }

    /**
     * Lowers state with EventVariantConverter, copies msg as UTF-8 into a new RustBuffer, calls
     * the native method, and lifts the returned list with ElementListConverter.liftChecked.
     */
    public final List onChange(PlayerState state, String msg) {
        try {
            Cleaner2 that = this.cleaner;
            msg.getClass();
            // Take a call reference unless the object is already destroyed.
            while (true) {
                long count = this.callCount.get();
                // A count of 0 means the release already happened, so the loop exits to the
                // destroyed error.
                if (count == 0) {
                    break;
                }
                // This guard stops count + 1 from overflowing.
                if (count == Long.MAX_VALUE) {
                    Assert.error(TelemetryHandle.class.getSimpleName().concat(" call counter would overflow"));
                    return null;
                }
                // If another thread changed the count, compareAndSet fails and the loop retries
                // with the new value.
                if (this.callCount.compareAndSet(count, count + 1)) {
                    RustBuffer.ByValue telemetrytsbOnChange;
                    try {
                        long clonedHandle = cloneHandle();
                        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                        RustBuffer.ByValue loweredState = EventVariantConverter.INSTANCE.lower(state);
                        CharsetEncoder newEncoder = Charsets.UTF_8.newEncoder();
                        newEncoder.onMalformedInput(CodingErrorAction.REPORT);
                        ByteBuffer encode = newEncoder.encode(CharBuffer.wrap(msg));
                        encode.getClass();
                        // The buffer is sized to the exact encoded byte count (limit), so nothing
                        // follows the message bytes.
                        RustBuffer.ByValue preFillWithSize = RustBufferAllocator.allocRustBuffer(encode.limit());
                        ByteBuffer asByteBuffer = preFillWithSize.asByteBuffer();
                        asByteBuffer.getClass();
                        asByteBuffer.put(encode);
                        telemetrytsbOnChange = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrytsb_on_change(clonedHandle, loweredState, preFillWithSize, uniffiRustCallStatus);
                        CoreBindingsKt.checkCallStatus(errorHandler, uniffiRustCallStatus);
                    } finally {
                        // The reference is dropped even when the call fails; if close ran during
                        // the call, this last decrement triggers the cleaner.
                        if (this.callCount.decrementAndGet() == 0 && that != null) {
                            that.clean();
                        }
                    }
                    // The result is lifted after the call reference has been released.
                    return (List) ElementListConverter.INSTANCE.liftChecked(telemetrytsbOnChange);
                }
            }
            Assert.error(TelemetryHandle.class.getSimpleName().concat(" object has already been destroyed"));
            return null;
        } catch (Throwable th) {
            // rethrow lets checked exceptions propagate unchanged, without wrapping them.
            throw rethrow(th);
        }
    }

    /**
     * A Play directive's ids (playback session, segment, directive), as one record of three
     * strings; the core answers with the segments to send. Same call reference as onChange.
     */
    public final List onDirective(String sessionId, String segmentId, String directiveId) {
        // The three ids are sized with StringConverter2.allocationSize and written in the order
        // session, segment, directive.
        StringConverter2 strings = StringConverter2.INSTANCE;
        RustBuffer.ByValue record = RustBufferAllocator.allocRustBuffer(
                strings.allocationSize(sessionId) + strings.allocationSize(segmentId) + strings.allocationSize(directiveId));
        ByteBuffer buffer = record.asByteBuffer();
        strings.writeString(sessionId, buffer);
        strings.writeString(segmentId, buffer);
        strings.writeString(directiveId, buffer);
        // The record is sent with the bytes written, not the size reserved.
        record.len = buffer.position();
        long count;
        // This takes a call reference with the same rules as onChange: it fails when the count is
        // 0 or Long.MAX_VALUE, and it retries when compareAndSet loses a race.
        do {
            count = this.callCount.get();
            if (count == 0) {
                Assert.error(TelemetryHandle.class.getSimpleName().concat(" object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE) {
                Assert.error(TelemetryHandle.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            }
        } while (!this.callCount.compareAndSet(count, count + 1));
        RustBuffer.ByValue segments;
        try {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // cloneHandle runs while the call reference is held, so the object cannot be released
            // during the clone.
            segments = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrytsb_on_directive(cloneHandle(), record, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        } finally {
            if (this.callCount.decrementAndGet() == 0 && this.cleaner != null) {
                this.cleaner.clean();
            }
        }
        return (List) ElementListConverter.INSTANCE.liftChecked(segments);
    }

    /**
     * Throws NoHandleException when the handle is 0; otherwise asks the native side for a clone of
     * the handle and returns it after checking the call status.
     */
    public final long cloneHandle() {
        try {
            long currentHandle = this.handle;
            if (currentHandle == 0) {
                throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_telemetrytsb(currentHandle, uniffiRustCallStatus);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
            return cloned;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final synchronized void close() {
        // The compareAndSet makes any repeated close a no-op. If calls are still running, the
        // count stays above zero and the last call's finally runs the cleaner.
        if (this.destroyed.compareAndSet(false, true) && this.callCount.decrementAndGet() == 0) {
            Cleaner2 cleaner2 = this.cleaner;
            if (cleaner2 != null) {
                cleaner2.clean();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable err) throws T {
        // The cast to the erased type variable is unchecked, so the original throwable is thrown
        // as-is; the RuntimeException return type lets callers write throw rethrow(th).
        throw (T) err;
    }
}
