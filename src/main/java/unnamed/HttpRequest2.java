/*
 * HTTP request record shared with the native core through UniFFI. Equality and hashing are
 * computed in Java over all five fields. toString lowers the record into a RustBuffer, asks the
 * native side for debug text, checks the call status, then decodes the returned buffer as UTF-8
 * and frees it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.RecordConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public final class HttpRequest2 {
    public String method;
    public String url;
    public ArrayList headers;
    public ArrayList cookies;
    public byte[] body;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Arrays only count as equal under equals when they are the same instance, so body goes
        // through Arrays.equals instead. All four other fields must be non-null or this
        // throws.
        return (object instanceof HttpRequest2) && method.equals(((HttpRequest2) object).method) && url.equals(((HttpRequest2) object).url) && headers.equals(((HttpRequest2) object).headers) && cookies.equals(((HttpRequest2) object).cookies) && Arrays.equals(body, ((HttpRequest2) object).body);
    }

    @Override
    public final int hashCode() {
        // Folds method, url, headers and cookies in that order, passing 31 as the factor at each
        // step. method must be non-null or hashCode throws.
        int hash = UniffiHelpers.hashCombineString(method.hashCode() * 31, 31, url);
        ArrayList arrayList = headers;
        int headersHash = CommonUtils.hashList(arrayList, hash, 31);
        ArrayList arrayList2 = cookies;
        int cookiesHash = CommonUtils.hashList(arrayList2, headersHash, 31);
        byte[] bytes = body;
        // Only body may be null here, adding 0. Otherwise Arrays.hashCode hashes the contents,
        // matching the Arrays.equals used in equals.
        return cookiesHash + (bytes == null ? 0 : Arrays.hashCode(bytes));
    }

    @Override
    public final String toString() {
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // The record is lowered into the native buffer format for the FFI call, and the status
        // object collects any native error.
        RustBuffer.ByValue textBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_http_request_ffi_debug_text(RecordConverter.INSTANCE.lower(this), uniffiRustCallStatus);
        // The status is checked before the buffer is read, so a native error is raised here
        // through CallErrorHandler.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        try {
            // The buffer length is a long narrowed to int to size the byte array.
            byte[] bytes = new byte[(int) textBuffer.len];
            ByteBuffer byteBuffer = textBuffer.asByteBuffer();
            byteBuffer.get(bytes);
            return new String(bytes, Charsets.UTF_8);
        } finally {
            // The native buffer is freed in finally, so it is released even if copying or decoding
            // throws.
            RustBufferAllocator.freeRustBuffer(textBuffer);
        }
    }
}
