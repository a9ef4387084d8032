/*
 * Mutable pair of two strings with value equality over both fields. toString lowers the pair
 * through StringPairConverter4, calls a native core function for its debug text, checks the call
 * status and decodes the returned bytes as UTF-8.
 */
package unnamed;

import kotlin.text.Charsets;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.StringPairConverter4;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;

public final class TextPair {

    public String first;
    public String second;

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TextPair) {
                TextPair textPair = (TextPair) other;
                // Matches only another TextPair with equal strings in the same order, so a swapped
                // pair differs.
                if (this.first.equals(textPair.first) && this.second.equals(textPair.second)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, a first hash of 1 and a second hash of 2 combine to 33.
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    public final String toString() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_header_debug_text(StringPairConverter4.INSTANCE.lower(this), status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        // copy the returned bytes out before the native buffer is freed
        try {
            // The array is sized from value.len narrowed to int, and one get call fills it from
            // the buffer view.
            byte[] bytes = new byte[(int) value.len];
            ByteBuffer buffer = value.asByteBuffer();
            buffer.get(bytes);
            return new String(bytes, Charsets.UTF_8);
        } finally {
            RustBufferAllocator.freeRustBuffer(value);
        }
    }
}
