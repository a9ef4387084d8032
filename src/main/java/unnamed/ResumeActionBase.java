/*
 * Gives every subclass a toString that asks the native core for debug text. The object is lowered
 * by EventConverter, the call's status is checked, and the returned buffer's bytes are decoded as
 * UTF-8.
 */
package unnamed;

import kotlin.text.Charsets;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.EventConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;

public abstract class ResumeActionBase {
    @Override
    public final String toString() {
        UniffiRustCallStatus _status = new UniffiRustCallStatus();
        RustBuffer.ByValue _buffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_resume_action_debug_text(EventConverter.INSTANCE.lower(this), _status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, _status);
        try {
            // Copies len bytes into a Java array first, so the String built from them does not
            // depend on the native buffer.
            byte[] data = new byte[(int) _buffer.len];
            ByteBuffer buffer = _buffer.asByteBuffer();
            buffer.get(data);
            return new String(data, Charsets.UTF_8);
        } finally {
            // Frees the native buffer even if copying or decoding throws.
            RustBufferAllocator.freeRustBuffer(_buffer);
        }
    }
}
