/*
 * Holds one HTTP call's result: status code, body text, request id, elapsed milliseconds and a
 * timed-out flag. equals compares all five fields, starting with the code. hashCode folds them in
 * the same order with factor 31, and cancelled is added last. toString lowers this value into the
 * native core's form and asks for its debug text. It then copies the returned buffer as UTF-8 and
 * frees it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.HttpResponseConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;

public final class HttpResponse {
    public final short code;
    public final String message;
    public final String requestId;
    /**
     * HttpCallCoroutine stores the call's elapsed time here, in whole milliseconds.
     */
    public final long timestamp;
    /**
     * HttpCallCoroutine sets this to true only when the call hit a socket timeout.
     */
    public final boolean cancelled;

    public HttpResponse(short code, String message, String requestId, long timestampMs, boolean cancelled) {
        this.code = code;
        this.message = message;
        this.requestId = requestId;
        this.timestamp = timestampMs;
        this.cancelled = cancelled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        boolean sameType = other instanceof HttpResponse;
        if (!sameType) {
            return false;
        } else {
            HttpResponse typed = (HttpResponse) other;

            boolean shouldError2 = this.code != typed.code;
            if (shouldError2) {
                return false;
            }

            boolean compareResult = Intrinsics.areEqual(this.message, typed.message);
            if (!compareResult) {
                return false;
            }

            compareResult = Intrinsics.areEqual(this.requestId, typed.requestId);
            if (!compareResult) {
                return false;
            }

            boolean compare = this.timestamp == typed.timestamp;
            if (!compare) {
                return false;
            }

            return this.cancelled == typed.cancelled;
        }
    }

    @Override
    public int hashCode() {
        // Starting from the code's hash times 31, each field is folded in declaration order, and
        // the boolean hash is added without a further multiply.
        int hash = Short.hashCode(this.code);
        hash = hash * 31;

        hash = UniffiHelpers.hashString(hash, 31, this.message);

        hash = UniffiHelpers.hashString(hash, 31, this.requestId);

        long l = this.timestamp;
        hash = CommonUtils.hashLong(hash, 31, l);
        int c = Boolean.hashCode(this.cancelled);

        return hash + c;
    }

    @Override
    public String toString() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();

        RustBuffer.ByValue buffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_http_response_debug_text(
                HttpResponseConverter.INSTANCE.lower(this), status);

        // A failed native call is raised here, before the buffer is read.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);

        buffer.getClass();
        try {
            // The buffer length is cast to int, and exactly that many bytes are copied out before
            // decoding.
            byte[] data = new byte[(int) buffer.len];
            ByteBuffer byteBuffer = buffer.asByteBuffer();
            byteBuffer.getClass();
            byteBuffer.get(data);

            return new String(data, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.getClass();
            // Freeing in finally releases the native buffer even when copying or decoding throws.
            RustBufferAllocator.freeRustBuffer(buffer);
        }
    }
}
