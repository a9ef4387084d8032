/*
 * Wraps ConfigConverter so that an AppState may be null. It writes one tag byte: 0 for null, or 1
 * followed by the record exactly as ConfigConverter writes it. Sizing, writing and reading each
 * branch on that tag in the same way.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import unnamed.AppState;

public final class NullableConfigConverter implements FfiConverterChecked {
    public static final NullableConfigConverter INSTANCE = new NullableConfigConverter();

    @Override
    public final long allocationSize(Object obj) {
        AppState appState = (AppState) obj;
        if (appState == null) {
            return 1L;
        }
        // The outer tag, then the record as ConfigConverter sizes it.
        return 1L + ConfigConverter.INSTANCE.allocationSize(appState);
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
        ConfigConverter.INSTANCE.write(appState, byteBuffer);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        byte b = byteBuffer.get();
        // Only a 0 tag yields null; any other byte is treated as present.
        if (b == 0) {
            return null;
        }
        return ConfigConverter.INSTANCE.read(byteBuffer);
    }
}
