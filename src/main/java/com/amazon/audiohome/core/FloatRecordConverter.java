/*
 * Serializes ArtBackgroundSpec as six 4-byte values in a fixed order, four floats and two ints,
 * for 24 bytes whatever the contents. read pulls every value into a local before building the
 * spec, and write puts the fields out in the same sequence, so the two methods must change
 * together.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.ArtBackgroundSpec;

public final class FloatRecordConverter implements FfiConverterChecked {
    public static final FloatRecordConverter INSTANCE = new FloatRecordConverter();

    @Override
    public final long allocationSize(Object obj) {
        ArtBackgroundSpec artBackgroundSpec = (ArtBackgroundSpec) obj;
        artBackgroundSpec.getClass();
        // Six fields at 4 bytes each: 6 × 4 = 24.
        return 24L;
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        float blurPx = byteBuffer.getFloat();
        // fadeMs and fallbackDecodePx are the two ints; reading either with getFloat would
        // reinterpret its bits, so the accessor at each position must match the one write uses.
        int fadeMs = byteBuffer.getInt();
        int fallbackDecodePx = byteBuffer.getInt();
        float artOpacity = byteBuffer.getFloat();
        float scrim = byteBuffer.getFloat();
        float gradientBottom = byteBuffer.getFloat();
        ArtBackgroundSpec artBackgroundSpec = new ArtBackgroundSpec();
        artBackgroundSpec.blurPx = blurPx;
        artBackgroundSpec.fadeMs = fadeMs;
        artBackgroundSpec.fallbackDecodePx = fallbackDecodePx;
        artBackgroundSpec.artOpacity = artOpacity;
        artBackgroundSpec.scrim = scrim;
        artBackgroundSpec.gradientBottom = gradientBottom;
        return artBackgroundSpec;
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        ArtBackgroundSpec artBackgroundSpec = (ArtBackgroundSpec) obj;
        // A null spec throws here, before any byte is written.
        artBackgroundSpec.getClass();
        byteBuffer.putFloat(artBackgroundSpec.blurPx);
        byteBuffer.putInt(artBackgroundSpec.fadeMs);
        byteBuffer.putInt(artBackgroundSpec.fallbackDecodePx);
        byteBuffer.putFloat(artBackgroundSpec.artOpacity);
        byteBuffer.putFloat(artBackgroundSpec.scrim);
        byteBuffer.putFloat(artBackgroundSpec.gradientBottom);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        // lift and liftChecked only narrow the FfiConverterChecked default results to
        // ArtBackgroundSpec.
        return (ArtBackgroundSpec) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (ArtBackgroundSpec) FfiConverterChecked.super.liftChecked(byValue);
    }
}
