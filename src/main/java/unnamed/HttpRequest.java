/*
 * Mutable holder for a URL's parts, its headers and an optional body. equals and hashCode cover
 * all eight fields; userInfo and body may be null, and the other six are dereferenced directly.
 * toString does not format in Java. It lowers this object into the native core through UniFFI,
 * then reads the returned buffer as UTF-8 text, and frees that buffer in every case.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.MetadataConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class HttpRequest {
    public String body;
    public String fragment;
    public ArrayList headers;
    public String host;
    public String path;
    public String query;
    public String scheme;
    public String userInfo;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HttpRequest)) {
            return false;
        }
        HttpRequest other = (HttpRequest) object;
        // Scheme, host, path, headers, query and fragment are called directly, so they must be
        // non-null on this object. userInfo and body are compared null-safely.
        if (!this.scheme.equals(other.scheme) || !this.host.equals(other.host) || !this.path.equals(other.path) || !this.headers.equals(other.headers) || !this.query.equals(other.query) || !this.fragment.equals(other.fragment) || !Intrinsics.areEqual(this.userInfo, other.userInfo) || !Intrinsics.areEqual(this.body, other.body)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with factor 31, starting from scheme.hashCode() * 31 and then
        // adding host, path, headers, query and fragment in turn.
        int n = UniffiHelpers.hashCombineString(UniffiHelpers.hashCombineString(this.scheme.hashCode() * 31, 31, this.host), 31, this.path);
        int n2 = UniffiHelpers.hashCombineString(UniffiHelpers.hashCombineString(CommonUtils.hashList(this.headers, n, 31), 31, this.query), 31, this.fragment);
        String userInfo = this.userInfo;
        // A null userInfo or body contributes 0, matching equals, which treats two nulls as equal.
        int n3 = (n2 + (userInfo == null ? 0 : userInfo.hashCode())) * 31;
        String body = this.body;
        return n3 + (body != null ? body.hashCode() : 0);
    }

    @Override
    public final String toString() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_http_request_debug_text(MetadataConverter.INSTANCE.lower(this), status);
        // The call status is checked before the returned buffer is read.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        try {
            // The native length is cast to int, and the whole buffer is copied into a Java array
            // before decoding.
            byte[] byArray = new byte[(int) value.len];
            ByteBuffer byteBuffer = value.asByteBuffer();
            byteBuffer.get(byArray);
            return new String(byArray, Charsets.UTF_8);
        } finally {
            // Freeing sits in finally, so the native buffer is released even if copying or
            // decoding throws.
            RustBufferAllocator.freeRustBuffer(value);
        }
    }
}
