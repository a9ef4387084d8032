/*
 * Serializes CarouselSpec as 33 consecutive 4-byte values, all floats except velocityWindowMs in
 * the next-to-last slot. The static readLargeRecord and writeLargeRecord hold the layout, and the
 * instance read and write delegate to them, so those two helpers are where the order is spelled
 * out. A field added, removed or moved must be changed in both helpers and in allocationSize
 * together, or every value after the change is read from the wrong offset.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.CarouselSpec;

public final class LargeFloatRecordConverter implements FfiConverterChecked {
    public static final LargeFloatRecordConverter INSTANCE = new LargeFloatRecordConverter();

    /**
     * Reads the values strictly in field order into locals, since each relative get advances the
     * buffer position, and builds the spec only after all of them are consumed. If fewer bytes
     * remain than the record needs, a get throws BufferUnderflowException and no spec is returned.
     */
    public static CarouselSpec readLargeRecord(ByteBuffer buf) {
        // headerTop sits at offset 0 from the current position and each later value 4 bytes
        // further on, so overscroll, the last, sits at 32 × 4 = 128.
        float headerTop = buf.getFloat();
        float headerH = buf.getFloat();
        float top = buf.getFloat();
        float topIdle = buf.getFloat();
        float centreX = buf.getFloat();
        float hero = buf.getFloat();
        float side = buf.getFloat();
        float far = buf.getFloat();
        float sideDx = buf.getFloat();
        float farDx = buf.getFloat();
        float sideOpacity = buf.getFloat();
        float farOpacity = buf.getFloat();
        float cardW = buf.getFloat();
        float cardFirstX = buf.getFloat();
        float cardLastX = buf.getFloat();
        float cardTextGap = buf.getFloat();
        float cardTextEnd = buf.getFloat();
        float titleLine = buf.getFloat();
        float subtitleLine = buf.getFloat();
        float lineGap = buf.getFloat();
        float heroTitleTop = buf.getFloat();
        float heroTextW = buf.getFloat();
        float cardCentreY = buf.getFloat();
        float fewPitch = buf.getFloat();
        float fewTextGap = buf.getFloat();
        float tapSlop = buf.getFloat();
        float swipeMin = buf.getFloat();
        float flingScale = buf.getFloat();
        float springDamping = buf.getFloat();
        float springStiffness = buf.getFloat();
        float springMass = buf.getFloat();
        // The only int in the record, at offset 31 × 4 = 124; it must be read with getInt, because
        // getFloat would reinterpret the same bits as a float.
        int velocityWindowMs = buf.getInt();
        float overscroll = buf.getFloat();
        // The spec is created empty and filled field by field from the locals.
        CarouselSpec carouselSpec = new CarouselSpec();
        carouselSpec.headerTop = headerTop;
        carouselSpec.headerH = headerH;
        carouselSpec.top = top;
        carouselSpec.topIdle = topIdle;
        carouselSpec.centreX = centreX;
        carouselSpec.hero = hero;
        carouselSpec.side = side;
        carouselSpec.far = far;
        carouselSpec.sideDx = sideDx;
        carouselSpec.farDx = farDx;
        carouselSpec.sideOpacity = sideOpacity;
        carouselSpec.farOpacity = farOpacity;
        carouselSpec.cardW = cardW;
        carouselSpec.cardFirstX = cardFirstX;
        carouselSpec.cardLastX = cardLastX;
        carouselSpec.cardTextGap = cardTextGap;
        carouselSpec.cardTextEnd = cardTextEnd;
        carouselSpec.titleLine = titleLine;
        carouselSpec.subtitleLine = subtitleLine;
        carouselSpec.lineGap = lineGap;
        carouselSpec.heroTitleTop = heroTitleTop;
        carouselSpec.heroTextW = heroTextW;
        carouselSpec.cardCentreY = cardCentreY;
        carouselSpec.fewPitch = fewPitch;
        carouselSpec.fewTextGap = fewTextGap;
        carouselSpec.tapSlop = tapSlop;
        carouselSpec.swipeMin = swipeMin;
        carouselSpec.flingScale = flingScale;
        carouselSpec.springDamping = springDamping;
        carouselSpec.springStiffness = springStiffness;
        carouselSpec.springMass = springMass;
        carouselSpec.velocityWindowMs = velocityWindowMs;
        carouselSpec.overscroll = overscroll;
        return carouselSpec;
    }

    /**
     * Writes the fields in exactly the order readLargeRecord reads them; the null check comes
     * first, so a null spec throws before the buffer position moves.
     */
    public static void writeLargeRecord(CarouselSpec carouselSpec, ByteBuffer byteBuffer) {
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
        // putInt keeps the int's bits; writing this field as a float would change what
        // readLargeRecord's getInt gets back.
        byteBuffer.putInt(carouselSpec.velocityWindowMs);
        byteBuffer.putFloat(carouselSpec.overscroll);
    }

    @Override
    public final long allocationSize(Object obj) {
        CarouselSpec carouselSpec = (CarouselSpec) obj;
        // The size does not depend on the values, so the argument is used only for its null check.
        carouselSpec.getClass();
        // 32 floats and one int, 4 bytes each.
        return 132L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        // lower and lift only narrow the FfiConverterChecked defaults to CarouselSpec.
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
