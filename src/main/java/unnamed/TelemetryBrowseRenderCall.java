/*
 * Runs one call on a TelemetryBrowserRender service with a string payload and a timestamp,
 * choosing among five native methods by methodIndex. Every branch follows the same steps: take a
 * use count on the service with a compare-and-set loop, encode the payload as UTF-8 into a freshly
 * allocated RustBuffer, make the native call with a status object, check that status and release
 * the count in a finally block. Branches 0 to 2 also lift an optional OperationalEvent from the
 * returned buffer and pass it to the holder's config. Branch 3 and the default return Unit with
 * nothing to dispatch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.NullableItemConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.TelemetryBrowserRender;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.atomic.AtomicLong;

public final class TelemetryBrowseRenderCall implements Function0 {
    /**
     * 0 to 3 pick a specific native method; any other value runs the default branch.
     */
    public final int methodIndex;
    public final LazyServiceHolder handle;
    /**
     * Encoded afresh on every invoke; malformed text fails in the encoder before any native method
     * is called.
     */
    public final String payload;
    /**
     * Passed to the native method unchanged.
     */
    public final long timestamp;

    public TelemetryBrowseRenderCall(LazyServiceHolder handle, String payload, long timestamp, int methodIndex) {
        this.methodIndex = methodIndex;
        this.handle = handle;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        try {
            int methodIndex = this.methodIndex;
            String payload = this.payload;
            // Each case stands alone; a branch whose count check fails returns null instead of
            // Unit.
            switch (methodIndex) {
                case 0: {
                    long timestamp = this.timestamp;
                    LazyServiceHolder handle = this.handle;
                    TelemetryBrowserRender telemetryBrowserRender = handle.getService();
                    Cleaner2 cleaner = telemetryBrowserRender.cleaner;
                    AtomicLong refCount = telemetryBrowserRender.refCount;
                    long current;
                    // Increments the use count only from a live value below the maximum; a lost
                    // race rereads and retries. Example: a count of 1 becomes 2 for the call and
                    // drops back to 1 in finally.
                    do {
                        current = refCount.get();
                        if (current == 0) {
                            // The branch treats zero as destroyed, as the message says, reports it
                            // through Assert.fail and returns null without touching native code.
                            Assert.fail(TelemetryBrowserRender.class.getSimpleName().concat(" object has already been destroyed"));
                            return null;
                        }
                        // Stops before the increment would pass Long.MAX_VALUE.
                        if (current == Long.MAX_VALUE) {
                            Assert.fail(TelemetryBrowserRender.class.getSimpleName().concat(" call counter would overflow"));
                            return null;
                        }
                    } while (!refCount.compareAndSet(current, current + 1));
                    RustBuffer.ByValue callResult;
                    try {
                        // Done inside try, so the count is released even if cloning or encoding
                        // throws.
                        long newHandle = telemetryBrowserRender.cloneHandle();
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                        // Malformed input is reported rather than replaced, so encode throws
                        // CharacterCodingException; a string holding an unpaired high surrogate
                        // fails here and is rethrown unchecked by the catch below.
                        encoder.onMalformedInput(CodingErrorAction.REPORT);
                        ByteBuffer encoded = encoder.encode(CharBuffer.wrap(payload));
                        // Sized to the encoded byte count, not the string length. Example: a
                        // 5-character string with one two-byte character needs 6 bytes.
                        RustBuffer.ByValue payloadBuffer = RustBufferAllocator.allocRustBuffer(encoded.limit());
                        payloadBuffer.asByteBuffer().put(encoded);
                        callResult = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrybrowserender_section_parsed(newHandle, payloadBuffer, timestamp, status);
                        // The status is checked before finally releases the count; if this check
                        // throws, the result is never lifted.
                        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                    } finally {
                        // Runs on success and on any exception after the increment; the cleaner
                        // runs only when this release leaves the count at zero and a cleaner is
                        // set.
                        long newCount = refCount.decrementAndGet();
                        if (newCount == 0 && cleaner != null) {
                            cleaner.clean();
                        }
                    }
                    // Decoded outside the try, after the count is released; a null result means
                    // there is no event to dispatch.
                    OperationalEvent liftedResult = (OperationalEvent) NullableItemConverter.INSTANCE.liftChecked(callResult);
                    if (liftedResult != null) {
                        // The event goes to the holder's config; the branch returns Unit either
                        // way.
                        handle.config.dispatchResult(liftedResult);
                    }
                    return Unit.INSTANCE;
                }
                // Same steps as branch 0, calling the tab_page_shown native method and dispatching
                // any returned event.
                case 1: {
                    long timestamp = this.timestamp;
                    LazyServiceHolder handle = this.handle;
                    TelemetryBrowserRender telemetryBrowserRender = handle.getService();
                    Cleaner2 cleaner = telemetryBrowserRender.cleaner;
                    AtomicLong refCount = telemetryBrowserRender.refCount;
                    long current;
                    do {
                        current = refCount.get();
                        if (current == 0) {
                            Assert.fail(TelemetryBrowserRender.class.getSimpleName().concat(" object has already been destroyed"));
                            return null;
                        }
                        if (current == Long.MAX_VALUE) {
                            Assert.fail(TelemetryBrowserRender.class.getSimpleName().concat(" call counter would overflow"));
                            return null;
                        }
                    } while (!refCount.compareAndSet(current, current + 1));
                    RustBuffer.ByValue callResult;
                    try {
                        long newHandle = telemetryBrowserRender.cloneHandle();
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                        encoder.onMalformedInput(CodingErrorAction.REPORT);
                        ByteBuffer encoded = encoder.encode(CharBuffer.wrap(payload));
                        RustBuffer.ByValue payloadBuffer = RustBufferAllocator.allocRustBuffer(encoded.limit());
                        payloadBuffer.asByteBuffer().put(encoded);
                        callResult = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrybrowserender_tab_page_shown(newHandle, payloadBuffer, timestamp, status);
                        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                    } finally {
                        long newCount = refCount.decrementAndGet();
                        if (newCount == 0 && cleaner != null) {
                            cleaner.clean();
                        }
                    }
                    OperationalEvent liftedResult = (OperationalEvent) NullableItemConverter.INSTANCE.liftChecked(callResult);
                    if (liftedResult != null) {
                        handle.config.dispatchResult(liftedResult);
                    }
                    return Unit.INSTANCE;
                }
                // Same steps, using the tab_drawn native method.
                case 2: {
                    long timestamp = this.timestamp;
                    LazyServiceHolder handle = this.handle;
                    TelemetryBrowserRender telemetryBrowserRender = handle.getService();
                    Cleaner2 cleaner = telemetryBrowserRender.cleaner;
                    AtomicLong refCount = telemetryBrowserRender.refCount;
                    long current;
                    do {
                        current = refCount.get();
                        if (current == 0) {
                            Assert.fail(TelemetryBrowserRender.class.getSimpleName().concat(" object has already been destroyed"));
                            return null;
                        }
                        if (current == Long.MAX_VALUE) {
                            Assert.fail(TelemetryBrowserRender.class.getSimpleName().concat(" call counter would overflow"));
                            return null;
                        }
                    } while (!refCount.compareAndSet(current, current + 1));
                    RustBuffer.ByValue callResult;
                    try {
                        long newHandle = telemetryBrowserRender.cloneHandle();
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                        encoder.onMalformedInput(CodingErrorAction.REPORT);
                        ByteBuffer encoded = encoder.encode(CharBuffer.wrap(payload));
                        RustBuffer.ByValue payloadBuffer = RustBufferAllocator.allocRustBuffer(encoded.limit());
                        payloadBuffer.asByteBuffer().put(encoded);
                        callResult = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrybrowserender_tab_drawn(newHandle, payloadBuffer, timestamp, status);
                        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                    } finally {
                        long newCount = refCount.decrementAndGet();
                        if (newCount == 0 && cleaner != null) {
                            cleaner.clean();
                        }
                    }
                    OperationalEvent liftedResult = (OperationalEvent) NullableItemConverter.INSTANCE.liftChecked(callResult);
                    if (liftedResult != null) {
                        handle.config.dispatchResult(liftedResult);
                    }
                    return Unit.INSTANCE;
                }
                // Same steps, but the section_response native method's return value is not used,
                // so nothing is lifted or dispatched.
                case 3: {
                    long timestamp = this.timestamp;
                    LazyServiceHolder handle = this.handle;
                    TelemetryBrowserRender telemetryBrowserRender = handle.getService();
                    Cleaner2 cleaner = telemetryBrowserRender.cleaner;
                    AtomicLong refCount = telemetryBrowserRender.refCount;
                    long current;
                    do {
                        current = refCount.get();
                        if (current == 0) {
                            Assert.fail(TelemetryBrowserRender.class.getSimpleName().concat(" object has already been destroyed"));
                            return null;
                        }
                        if (current == Long.MAX_VALUE) {
                            Assert.fail(TelemetryBrowserRender.class.getSimpleName().concat(" call counter would overflow"));
                            return null;
                        }
                    } while (!refCount.compareAndSet(current, current + 1));
                    try {
                        long newHandle = telemetryBrowserRender.cloneHandle();
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                        encoder.onMalformedInput(CodingErrorAction.REPORT);
                        ByteBuffer encoded = encoder.encode(CharBuffer.wrap(payload));
                        RustBuffer.ByValue payloadBuffer = RustBufferAllocator.allocRustBuffer(encoded.limit());
                        payloadBuffer.asByteBuffer().put(encoded);
                        UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrybrowserender_section_response(newHandle, payloadBuffer, timestamp, status);
                        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                    } finally {
                        // Released the same way; branch 3 and the default differ from 0 to 2 only
                        // after this block.
                        long newCount = refCount.decrementAndGet();
                        if (newCount == 0 && cleaner != null) {
                            cleaner.clean();
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Any methodIndex other than 0 to 3 calls the tab_switch native method, again
                // ignoring its return value.
                default: {
                    long timestamp = this.timestamp;
                    LazyServiceHolder handle = this.handle;
                    TelemetryBrowserRender telemetryBrowserRender = handle.getService();
                    Cleaner2 cleaner = telemetryBrowserRender.cleaner;
                    AtomicLong refCount = telemetryBrowserRender.refCount;
                    long current;
                    do {
                        current = refCount.get();
                        if (current == 0) {
                            Assert.fail(TelemetryBrowserRender.class.getSimpleName().concat(" object has already been destroyed"));
                            return null;
                        }
                        if (current == Long.MAX_VALUE) {
                            Assert.fail(TelemetryBrowserRender.class.getSimpleName().concat(" call counter would overflow"));
                            return null;
                        }
                    } while (!refCount.compareAndSet(current, current + 1));
                    try {
                        long newHandle = telemetryBrowserRender.cloneHandle();
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                        encoder.onMalformedInput(CodingErrorAction.REPORT);
                        ByteBuffer encoded = encoder.encode(CharBuffer.wrap(payload));
                        RustBuffer.ByValue payloadBuffer = RustBufferAllocator.allocRustBuffer(encoded.limit());
                        payloadBuffer.asByteBuffer().put(encoded);
                        UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrybrowserender_tab_switch(newHandle, payloadBuffer, timestamp, status);
                        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                    } finally {
                        long newCount = refCount.decrementAndGet();
                        if (newCount == 0 && cleaner != null) {
                            cleaner.clean();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (CharacterCodingException e) {
            // Only the encoder raises this checked exception here; it is rethrown as is, without
            // wrapping.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
