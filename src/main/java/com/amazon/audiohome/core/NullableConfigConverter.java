package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.AppState;
import unnamed.UniffiHelpers;

/**
 * Optional record: a leading 0 byte means null, otherwise a 1 byte followed by the record fields.
 */
public final class NullableConfigConverter implements FfiConverterChecked {
    public static final NullableConfigConverter INSTANCE = new NullableConfigConverter();

    @Override
    public final long allocationSize(Object obj) {
        AppState appState = (AppState) obj;
        if (appState == null) {
            return 1L;
        }
        String str = appState.label;
        // The label costs 1 when null, else a tag, a 4-byte length and 3 bytes per char. The 11 is
        // the outer tag, two flags and the 8-byte timeout, so label "abc" gives 5 + 9 + 11 = 25.
        return (str != null ? 5L + str.length() * 3L : 1L) + 11L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((AppState) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (AppState) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        AppState appState = (AppState) obj;
        if (appState == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        String str = appState.label;
        if (str == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            // REPORT makes malformed input, such as a lone surrogate, an error instead of a
            // replacement.
            ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, str);
            UniffiHelpers.writeBuffers(encoded, byteBuffer, encoded);
        }
        byteBuffer.put(appState.enabled ? (byte) 1 : (byte) 0);
        byteBuffer.put(appState.hidden ? (byte) 1 : (byte) 0);
        byteBuffer.putLong(appState.timeoutMs);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // Returns null with only the tag byte consumed.
        byte b = byteBuffer.get();
        if (b == 0) {
            return null;
        }
        String label = null;
        if (byteBuffer.get() != 0) {
            byte[] bs = new byte[byteBuffer.getInt()];
            byteBuffer.get(bs);
            label = new String(bs, Charsets.UTF_8);
        }
        boolean enabled = byteBuffer.get() != 0;
        boolean hidden = byteBuffer.get() != 0;
        long timeoutMs = byteBuffer.getLong();
        return new AppState(label, enabled, hidden, timeoutMs);
    }
}
