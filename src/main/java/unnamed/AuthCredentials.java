/*
 * Holds three strings as a value type. Equality and hashing use all three fields. The text form
 * comes from a native call that returns a buffer, which is copied into a Java string and then
 * freed.
 */
package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.TripleStringConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.charset.StandardCharsets;

// Record handed to the core library through uniffi; toString asks the core
// for its debug text.
public final class AuthCredentials {
    public final String first, second, third;

    public AuthCredentials(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Compares field by field with String.equals. A null field on this object throws
     * NullPointerException, so all three must be non-null here.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AuthCredentials)) return false;
        AuthCredentials o = (AuthCredentials) other;
        return this.first.equals(o.first) && this.second.equals(o.second) && this.third.equals(o.third);
    }

    @Override
    public int hashCode() {
        // Uses a 31-based combination of the same three fields, so hashCode stays consistent with
        // equals.
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + third.hashCode();
        return result;
    }

    @Override
    public String toString() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue buf = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_auth_debug_text(
                TripleStringConverter.INSTANCE.lower(this), status);
        // The status is checked right after the native call and before the buffer is read.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        try {
            // The length is cast to int, and the copied bytes are decoded as UTF-8.
            byte[] bytes = new byte[(int) buf.len];
            buf.asByteBuffer().get(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } finally {
            RustBufferAllocator.freeRustBuffer(buf);
        }
    }
}
