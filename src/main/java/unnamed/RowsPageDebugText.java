/*
 * Rows page with an optional cursor whose text form comes from the native core: toString lowers
 * the page, calls the debug-text function, and decodes the returned bytes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class RowsPageDebugText {
    public ArrayList rows;
    public String cursor;

    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof RowsPageDebugText) {
                final RowsPageDebugText rowsPageDebugText = (RowsPageDebugText)o;
                // rows is compared directly and cursor null-safely; these are the two fields that
                // hashCode combines.
                return this.rows.equals(rowsPageDebugText.rows) && Intrinsics.areEqual(this.cursor, rowsPageDebugText.cursor);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        final int hashCode = this.rows.hashCode();
        final String cursor = this.cursor;
        int hashCode2;
        if (cursor == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = cursor.hashCode();
        }
        // A null cursor contributes 0, so an empty row list (hash 1) with a null cursor gives 31.
        return hashCode * 31 + hashCode2;
    }

    public final String toString() {
        final UniffiRustCallStatus methodCaller = new UniffiRustCallStatus();
        RustBuffer.ByValue methodArgs =
        UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_rows_page_debug_text(
                com.amazon.audiohome.core.NodeTreeConverter.INSTANCE.lower(this), methodCaller);
        com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(com.amazon.audiohome.core.CallErrorHandler.INSTANCE,
                methodCaller);
        try {
            // The length is narrowed to int, and exactly len bytes are copied out before decoding
            // them as UTF-8, because the buffer is freed in the finally block and must not be read
            // after that.
            byte[] bufferAsByteArray = new byte[(int) methodArgs.len];
            ByteBuffer buffer = methodArgs.asByteBuffer();
            buffer.get(bufferAsByteArray);
            return new String(bufferAsByteArray, Charsets.UTF_8);
        } finally {
            com.amazon.audiohome.core.RustBufferAllocator.freeRustBuffer(methodArgs);
        }
    }
}
