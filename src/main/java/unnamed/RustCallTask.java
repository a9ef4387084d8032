/*
 * Zero-argument task whose kind selects one of three actions, each run with a stored target,
 * argument and long id. Kind 0 feeds the id as a Timestamp to a function and forwards any event it
 * returns. Kind 1 reports playback state, and any higher kind reports a completed render, both
 * through native objects guarded by reference counters. Any throwable, checked or not, leaves
 * invoke unchanged through rethrowUnchecked.
 */
package unnamed;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.NullableItemConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.TelemetryTouchOutcome;
import com.amazon.audiohome.core.TelemetryVisualUpload;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.atomic.AtomicLong;

public final class RustCallTask implements Function0 {
    public final int kind;

    public final Object target;

    public final Object arg;

    public final long id;

    /**
     * Builds a kind 0 task, where target is the event-producing function and arg is the session
     * whose dispatcher receives the event.
     */
    public RustCallTask(Function1 target, long id, SessionHolder arg) {
        this.kind = 0;
        this.target = target;
        this.id = id;
        this.arg = arg;
    }

    /**
     * General form: kind 1 expects a TileLaunchController and a PlaybackStatus, and any other
     * non-zero kind expects a CallbackSink and a String.
     */
    public RustCallTask(Object target, Object arg, long id, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
            long id = this.id;
            Unit unit = Unit.INSTANCE;
            Object arg = this.arg;
            Object target = this.target;
            switch (kind) {
                case 0: {
                    Function1 action = (Function1) target;
                    SessionHolder sessionHolder = (SessionHolder) arg;
                    OperationalEvent event = (OperationalEvent) action.invoke(new Timestamp(id));
                    if (event != null) {
                        sessionHolder.dispatcher.invoke(event);
                    }
                    return unit;
                }
                case 1: {
                    TileLaunchController controller = (TileLaunchController) target;
                    PlaybackStatus state = (PlaybackStatus) arg;
                    TileCallbacks flagHolder = (TileCallbacks) controller.lazyMainFlag.getValue();
                    Object handle = flagHolder.handle;
                    // A null handle means there is nothing to report, so the task ends without a
                    // native call.
                    if (handle == null) {
                        return unit;
                    }
                    // Passed as a byte: 1 only for PLAYING, 0 for any other status.
                    int playing = state == PlaybackStatus.PLAYING ? 1 : 0;
                    TelemetryTouchOutcome outcome = (TelemetryTouchOutcome) handle;
                    Cleaner2 cleaner = outcome.cleaner;
                    AtomicLong callCounter = outcome.callCounter;
                    // Counter gate: 0 means the native object is destroyed and Long.MAX_VALUE
                    // would overflow, and both are reported through Assert.illegalState. Otherwise
                    // a compare-and-set adds one, and a lost race retries with the fresh count.
                    while (true) {
                        long count = callCounter.get();
                        if (count == 0L) {
                            Assert.illegalState(TelemetryTouchOutcome.class.getSimpleName() + " object has already been destroyed");
                            return null;
                        }
                        if (count == Long.MAX_VALUE) {
                            break;
                        }
                        if (callCounter.compareAndSet(count, count + 1L)) {
                            RustBuffer.ByValue result;
                            try {
                                // cloneHandle supplies the pointer for the native method, and the
                                // filled status is checked with the shared CallErrorHandler before
                                // the result is used.
                                long pointer = outcome.cloneHandle();
                                UniffiRustCallStatus status = new UniffiRustCallStatus();
                                result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrytouchoutcome_on_playing(pointer, (byte) playing, id, status);
                                CoreBindingsKt.checkCallStatus(errorHandler, status);
                            } finally {
                                // Decrementing in finally keeps the count balanced even if the
                                // native call or status check throws; the caller that brings the
                                // count to 0 runs the cleaner.
                                if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                                    cleaner.clean();
                                }
                            }
                            // The returned buffer is converted to an optional event, and only a
                            // non-null event reaches the callback.
                            OperationalEvent event = (OperationalEvent) NullableItemConverter.INSTANCE.liftChecked(result);
                            if (event != null) {
                                flagHolder.callback.invoke(event);
                            }
                            return unit;
                        }
                    }
                    Assert.illegalState(TelemetryTouchOutcome.class.getSimpleName() + " call counter would overflow");
                    return null;
                }
                default: {
                    CallbackSink sink = (CallbackSink) target;
                    String text = (String) arg;
                    // Uses the same counter protocol as kind 1, applied to the upload handle's
                    // refCount.
                    TelemetryVisualUpload upload = (TelemetryVisualUpload) sink.lazyHandle.getValue();
                    Cleaner2 cleaner = upload.cleaner;
                    AtomicLong refCount = upload.refCount;
                    while (true) {
                        long count = refCount.get();
                        if (count == 0L) {
                            Assert.illegalState(TelemetryVisualUpload.class.getSimpleName() + " object has already been destroyed");
                            return null;
                        }
                        if (count == Long.MAX_VALUE) {
                            break;
                        }
                        if (refCount.compareAndSet(count, count + 1L)) {
                            RustBuffer.ByValue result;
                            try {
                                long pointer = upload.cloneHandle();
                                UniffiRustCallStatus status = new UniffiRustCallStatus();
                                UniffiLib lib = UniffiLib.INSTANCE;
                                // Encode the string into a newly allocated Rust buffer, rejecting malformed input.
                                CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                                // With REPORT, malformed text makes encode throw a
                                // CharacterCodingException, which the outer catch rethrows; the
                                // counter is still released in finally.
                                encoder.onMalformedInput(CodingErrorAction.REPORT);
                                ByteBuffer encoded = encoder.encode(CharBuffer.wrap(text));
                                long length = encoded.limit();
                                // The buffer is sized to the encoded byte count taken from limit,
                                // for example 3 bytes for a three-letter ASCII string.
                                RustBuffer.ByValue buffer = RustBufferAllocator.allocRustBuffer(length);
                                ByteBuffer byteBuffer = buffer.asByteBuffer();
                                byteBuffer.put(encoded);
                                result = lib.uniffi_music_and_more_core_fn_method_telemetryvisualupl_on_render_complete(pointer, buffer, status);
                                CoreBindingsKt.checkCallStatus(errorHandler, status);
                            } finally {
                                if (refCount.decrementAndGet() == 0L && cleaner != null) {
                                    cleaner.clean();
                                }
                            }
                            String key = (String) StringConverter3.INSTANCE.liftChecked(result);
                            Pair entry = sink.pending;
                            // The callback fires only when the returned key equals the pending
                            // entry's key, and pending is cleared first so the entry runs at most
                            // once.
                            if (key != null && entry != null && Intrinsics.areEqual(entry.getFirst(), key)) {
                                sink.pending = null;
                                try {
                                    ((Function1) entry.getSecond()).invoke(id);
                                    return unit;
                                } catch (Exception e) {
                                    sink.errorSink.invoke(e);
                                    return unit;
                                }
                            }
                            return unit;
                        }
                    }
                    Assert.illegalState(TelemetryVisualUpload.class.getSimpleName() + " call counter would overflow");
                    return null;
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * The unchecked generic cast lets the original throwable propagate as is, without wrapping,
     * even though invoke declares no checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
