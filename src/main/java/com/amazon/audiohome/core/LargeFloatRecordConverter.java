package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.CarouselSpec;

/**
 * CarouselSpec as 33 fixed 4-byte fields with no tags or lengths: 31 floats, then velocityWindowMs
 * as an int, then overscroll as a float.
 */
public final class LargeFloatRecordConverter implements FfiConverterChecked {
    public static final LargeFloatRecordConverter INSTANCE = new LargeFloatRecordConverter();

    /**
     * Reads the fields in exactly the order writeLargeRecord writes them. Nothing in the data
     * marks field boundaries, so adding, removing or reordering a field on one side only shifts
     * every later value without raising an error. Keep this method, writeLargeRecord and the
     * 132-byte size in allocationSize changed together.
     */
    public static CarouselSpec readLargeRecord(ByteBuffer buf) {
        float asFloat = buf.getFloat();
        float asFloat2 = buf.getFloat();
        float asFloat3 = buf.getFloat();
        float asFloat4 = buf.getFloat();
        float asFloat5 = buf.getFloat();
        float asFloat6 = buf.getFloat();
        float asFloat7 = buf.getFloat();
        float asFloat8 = buf.getFloat();
        float asFloat9 = buf.getFloat();
        float asFloat10 = buf.getFloat();
        float asFloat11 = buf.getFloat();
        float asFloat12 = buf.getFloat();
        float asFloat13 = buf.getFloat();
        float asFloat14 = buf.getFloat();
        float asFloat15 = buf.getFloat();
        float asFloat16 = buf.getFloat();
        float asFloat17 = buf.getFloat();
        float asFloat18 = buf.getFloat();
        float asFloat19 = buf.getFloat();
        float asFloat20 = buf.getFloat();
        float asFloat21 = buf.getFloat();
        float asFloat22 = buf.getFloat();
        float asFloat23 = buf.getFloat();
        float asFloat24 = buf.getFloat();
        float asFloat25 = buf.getFloat();
        float asFloat26 = buf.getFloat();
        float asFloat27 = buf.getFloat();
        float asFloat28 = buf.getFloat();
        float asFloat29 = buf.getFloat();
        float asFloat30 = buf.getFloat();
        float asFloat31 = buf.getFloat();
        // This is the only int in the record, placed between springMass and overscroll. Reading it
        // with getFloat would reinterpret its bits rather than fail.
        int asInteger = buf.getInt();
        float asFloat32 = buf.getFloat();
        CarouselSpec carouselSpec = new CarouselSpec();
        carouselSpec.headerTop = asFloat;
        carouselSpec.headerH = asFloat2;
        carouselSpec.top = asFloat3;
        carouselSpec.topIdle = asFloat4;
        carouselSpec.centreX = asFloat5;
        carouselSpec.hero = asFloat6;
        carouselSpec.side = asFloat7;
        carouselSpec.far = asFloat8;
        carouselSpec.sideDx = asFloat9;
        carouselSpec.farDx = asFloat10;
        carouselSpec.sideOpacity = asFloat11;
        carouselSpec.farOpacity = asFloat12;
        carouselSpec.cardW = asFloat13;
        carouselSpec.cardFirstX = asFloat14;
        carouselSpec.cardLastX = asFloat15;
        carouselSpec.cardTextGap = asFloat16;
        carouselSpec.cardTextEnd = asFloat17;
        carouselSpec.titleLine = asFloat18;
        carouselSpec.subtitleLine = asFloat19;
        carouselSpec.lineGap = asFloat20;
        carouselSpec.heroTitleTop = asFloat21;
        carouselSpec.heroTextW = asFloat22;
        carouselSpec.cardCentreY = asFloat23;
        carouselSpec.fewPitch = asFloat24;
        carouselSpec.fewTextGap = asFloat25;
        carouselSpec.tapSlop = asFloat26;
        carouselSpec.swipeMin = asFloat27;
        carouselSpec.flingScale = asFloat28;
        carouselSpec.springDamping = asFloat29;
        carouselSpec.springStiffness = asFloat30;
        carouselSpec.springMass = asFloat31;
        carouselSpec.velocityWindowMs = asInteger;
        carouselSpec.overscroll = asFloat32;
        return carouselSpec;
    }

    /**
     * Writes the layout that readLargeRecord and allocationSize assume. Any change to the field
     * list or order must be made in all three.
     */
    public static void writeLargeRecord(CarouselSpec carouselSpec, ByteBuffer byteBuffer) {
        // A null spec throws NullPointerException here, before any byte is written, so the buffer
        // is left untouched.
        carouselSpec.getClass();
        byteBuffer.putFloat(carouselSpec.headerTop);
        byteBuffer.putFloat(carouselSpec.headerH);
        byteBuffer.putFloat(carouselSpec.top);
        byteBuffer.putFloat(carouselSpec.topIdle);
        byteBuffer.putFloat(carouselSpec.centreX);
        byteBuffer.putFloat(carouselSpec.hero);
        byteBuffer.putFloat(carouselSpec.side);
        byteBuffer.putFloat(carouselSpec.far);
        byteBuffer.putFloat(carouselSpec.sideDx);
        byteBuffer.putFloat(carouselSpec.farDx);
        byteBuffer.putFloat(carouselSpec.sideOpacity);
        byteBuffer.putFloat(carouselSpec.farOpacity);
        byteBuffer.putFloat(carouselSpec.cardW);
        byteBuffer.putFloat(carouselSpec.cardFirstX);
        byteBuffer.putFloat(carouselSpec.cardLastX);
        byteBuffer.putFloat(carouselSpec.cardTextGap);
        byteBuffer.putFloat(carouselSpec.cardTextEnd);
        byteBuffer.putFloat(carouselSpec.titleLine);
        byteBuffer.putFloat(carouselSpec.subtitleLine);
        byteBuffer.putFloat(carouselSpec.lineGap);
        byteBuffer.putFloat(carouselSpec.heroTitleTop);
        byteBuffer.putFloat(carouselSpec.heroTextW);
        byteBuffer.putFloat(carouselSpec.cardCentreY);
        byteBuffer.putFloat(carouselSpec.fewPitch);
        byteBuffer.putFloat(carouselSpec.fewTextGap);
        byteBuffer.putFloat(carouselSpec.tapSlop);
        byteBuffer.putFloat(carouselSpec.swipeMin);
        byteBuffer.putFloat(carouselSpec.flingScale);
        byteBuffer.putFloat(carouselSpec.springDamping);
        byteBuffer.putFloat(carouselSpec.springStiffness);
        byteBuffer.putFloat(carouselSpec.springMass);
        // velocityWindowMs is written as an int, not a float. Its position between springMass and
        // overscroll is part of the layout.
        byteBuffer.putInt(carouselSpec.velocityWindowMs);
        byteBuffer.putFloat(carouselSpec.overscroll);
    }

    @Override
    public final long allocationSize(Object obj) {
        CarouselSpec carouselSpec = (CarouselSpec) obj;
        // The size never depends on field values, only on the field count.
        carouselSpec.getClass();
        // 32 floats and one int, 4 bytes each.
        return 132L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((CarouselSpec) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (CarouselSpec) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        writeLargeRecord((CarouselSpec) obj, byteBuffer);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        return readLargeRecord(byteBuffer);
    }
}
