/*
 * Deferred call into a native telemetry object. Kind 0 reports a failure with the text and returns
 * Unit; any other kind asks whether the text names a launched session and returns a Boolean. Both
 * paths take a call reference on the client's atomic counter, then encode the text as UTF-8 into a
 * newly allocated native buffer. They then call the native method, check the status, and release
 * the reference, running the cleaner when the count falls to zero. Every throwable is rethrown
 * unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.TelemetryNowPlayingDrawn;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.atomic.AtomicLong;

public final class TelemetryCallable
implements Function0 {
    /**
     * 0 selects the failure report; any other value selects the launched-session query.
     */
    public final int kind;
    public final SessionHolder handle;
    public final String text;

    public TelemetryCallable(SessionHolder sessionHolder, String string, int n) {
        this.kind = n;
        this.handle = sessionHolder;
        this.text = string;
    }

    @Override
    public final Object invoke() {
        try {
            int n = this.kind;
            CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
            String text = this.text;
            SessionHolder handle = this.handle;
            Object result = null;
            switch (n) {
                case 0: {
                    TelemetryNowPlayingDrawn client = handle.getClient();
                    Cleaner2 cleaner = client.cleaner;
                    AtomicLong refCount = client.refCount;
                    // Take a call reference so the native object is not freed during the call
                    long count;
                    do {
                        count = refCount.get();
                        // A count of 0 means the native object is gone. Assert.fail is called and
                        // null is returned without any native call.
                        if (count == 0L) {
                            Assert.fail(TelemetryNowPlayingDrawn.class.getSimpleName()
                                    .concat(" object has already been destroyed"));
                            return result;
                        }
                        // Stopping at Long.MAX_VALUE keeps count + 1 from wrapping to a negative
                        // value.
                        if (count == Long.MAX_VALUE) {
                            Assert.fail(TelemetryNowPlayingDrawn.class.getSimpleName()
                                    .concat(" call counter would overflow"));
                            return result;
                        }
                    } while (!refCount.compareAndSet(count, count + 1L));
                    try {
                        long pointer = client.cloneHandle();
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        UniffiLib uniffiLib = UniffiLib.INSTANCE;
                        CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                        // Malformed input, such as an unpaired surrogate, makes encode throw
                        // instead of substituting. The exception reaches the catch below.
                        encoder.onMalformedInput(CodingErrorAction.REPORT);
                        ByteBuffer encoded = encoder.encode(CharBuffer.wrap(text));
                        // The limit is the encoded byte count, e.g. "é" gives 2, and it sizes the
                        // native buffer exactly.
                        long length = encoded.limit();
                        RustBuffer.ByValue buffer = RustBufferAllocator.allocRustBuffer(length);
                        ByteBuffer target = buffer.asByteBuffer();
                        target.put(encoded);
                        uniffiLib.uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_failed(pointer, buffer,
                                status);
                        CoreBindingsKt.checkCallStatus(errorHandler, status);
                    }
                    finally {
                        // Runs even when encoding or the native call throws. The release that
                        // drops the count to 0 is the one that runs the cleaner.
                        if (refCount.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean();
                        }
                    }
                    // The failure report has no value, so Unit is returned.
                    result = Unit.INSTANCE;
                    return result;
                }
                // Same reference protocol and encoding as kind 0, but it calls the
                // launched-session query and keeps its byte result.
                default: {
                    TelemetryNowPlayingDrawn client = handle.getClient();
                    Cleaner2 cleaner = client.cleaner;
                    AtomicLong refCount = client.refCount;
                    long count;
                    do {
                        count = refCount.get();
                        if (count == 0L) {
                            Assert.fail(TelemetryNowPlayingDrawn.class.getSimpleName()
                                    .concat(" object has already been destroyed"));
                            return result;
                        }
                        if (count == Long.MAX_VALUE) {
                            Assert.fail(TelemetryNowPlayingDrawn.class.getSimpleName()
                                    .concat(" call counter would overflow"));
                            return result;
                        }
                    } while (!refCount.compareAndSet(count, count + 1L));
                    byte launched;
                    try {
                        long pointer = client.cloneHandle();
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        UniffiLib uniffiLib = UniffiLib.INSTANCE;
                        CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                        encoder.onMalformedInput(CodingErrorAction.REPORT);
                        ByteBuffer encoded = encoder.encode(CharBuffer.wrap(text));
                        long length = encoded.limit();
                        RustBuffer.ByValue buffer = RustBufferAllocator.allocRustBuffer(length);
                        ByteBuffer target = buffer.asByteBuffer();
                        target.put(encoded);
                        launched = uniffiLib.uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_is_launched_session(pointer,
                                buffer, status);
                        CoreBindingsKt.checkCallStatus(errorHandler, status);
                    }
                    finally {
                        if (refCount.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean();
                        }
                    }
                    // Any non-zero byte becomes true, boxed as a Boolean.
                    result = launched != 0;
                    return result;
                }
            }
        }
        catch (Throwable throwable) {
            // Checked exceptions such as a coding error pass through without wrapping, even though
            // invoke declares none.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
