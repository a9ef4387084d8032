package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.AppState;
import unnamed.UniffiHelpers;

/**
 * AppState as a plain record: NullableConfigConverter's layout without the outer tag, so the
 * optional label, the enabled and hidden bytes, then the 8-byte timeout.
 */
public final class ConfigConverter implements FfiConverterChecked {
    public static final ConfigConverter INSTANCE = new ConfigConverter();

    @Override
    public final long allocationSize(Object obj) {
        AppState appState = (AppState) obj;
        String str = appState.label;
        // The label costs 1 when null, else a tag, a 4-byte length and 3 bytes per char. The 10 is
        // the two flags and the 8-byte timeout, so label "abc" gives 5 + 9 + 10 = 24.
        return (str != null ? 5L + str.length() * 3L : 1L) + 10L;
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        AppState appState = (AppState) obj;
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
        String label = null;
        if (byteBuffer.get() != 0) {
            byte[] bs = new byte[byteBuffer.getInt()];
            byteBuffer.get(bs);
            label = new String(bs, Charsets.UTF_8);
        }
        boolean enabled = byteBuffer.get() != 0;
        boolean hidden = byteBuffer.get() != 0;
        return new AppState(label, enabled, hidden, byteBuffer.getLong());
    }
}
