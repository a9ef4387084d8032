/*
 * Sizes, writes and reads ShapeInfo records, delegating the grid to FfiRecordConverter and
 * wrapping the row-layout enum in a FocusTarget on read.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import java.util.Objects;
import unnamed.Axis;
import unnamed.GridSpec;
import unnamed.DisplayLayout;
import unnamed.FocusTarget;
import unnamed.HomeLayout;
import unnamed.ShapeInfo;

/**
 * Converter for ShapeInfo records (the device's UI profile). The layout is a float size, then the grid
 * record, then three enums (row layout, home layout mode, axis), each written as its ordinal plus one.
 */
public final class ShapeStyle implements FfiConverterChecked {
    public final static ShapeStyle INSTANCE = new ShapeStyle();

    @Override
    public final Object lift(RustBuffer.ByValue buf) {
        // lift and liftFromRustBuffer only cast the interface defaults' results to ShapeInfo.
        return (ShapeInfo) FfiConverterChecked.super.lift(buf);
    }

    @Override
    public final long allocationSize(Object value) {
        ShapeInfo shapeInfo = (ShapeInfo) value;
        Objects.requireNonNull(shapeInfo);
        // The size is the constant 1149 whatever the contents; these null checks only make a
        // missing grid or grid part fail at sizing time.
        GridSpec gridSpec = shapeInfo.grid;
        Objects.requireNonNull(gridSpec.xrayDots);
        Objects.requireNonNull(gridSpec.metaAlign);
        Objects.requireNonNull(gridSpec.xrayAlign);
        Objects.requireNonNull(gridSpec.video);
        Objects.requireNonNull(gridSpec.carousel);
        return 1149L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue buf) {
        return (ShapeInfo) FfiConverterChecked.super.liftFromRustBuffer(buf);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        ShapeInfo shapeInfo = (ShapeInfo) value;
        Objects.requireNonNull(shapeInfo);

        buf.putFloat(shapeInfo.size);
        // The grid's bytes come from FfiRecordConverter, so read must call readRecord at the same
        // point.
        FfiRecordConverter.writeRecord(shapeInfo.grid, buf);
        // Only the DisplayLayout inside rowLayout is written; read wraps it again in a new
        // FocusTarget.
        buf.putInt(shapeInfo.rowLayout.layout.ordinal() + 1);
        buf.putInt(shapeInfo.layoutMode.ordinal() + 1);
        buf.putInt(shapeInfo.axis.ordinal() + 1);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // The read order must mirror write: size, grid, row layout, layout mode, axis.
        float size = buf.getFloat();
        GridSpec grid = (GridSpec) FfiRecordConverter.readRecord(buf);
        FocusTarget rowLayout;
        // Each enum code is checked on its own: a code outside the range is logged, and the whole
        // record comes back as null after the float and grid were already consumed.
        try {
            rowLayout = new FocusTarget(DisplayLayout.values()[buf.getInt() - 1]);
        } catch (IndexOutOfBoundsException e) {
            Assert.logError("invalid enum value, something is very wrong!!", e);
            return null;
        }
        HomeLayout layoutMode;
        try {
            layoutMode = HomeLayout.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.logError("invalid enum value, something is very wrong!!", e);
            return null;
        }
        Axis axis;
        try {
            axis = Axis.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.logError("invalid enum value, something is very wrong!!", e);
            return null;
        }
        // These checks cannot fail after the reads above, since the elements of an enum's values
        // array are never null.
        Objects.requireNonNull(rowLayout);
        Objects.requireNonNull(layoutMode);
        Objects.requireNonNull(axis);
        ShapeInfo shapeInfo = new ShapeInfo();
        shapeInfo.size = size;
        shapeInfo.grid = grid;
        shapeInfo.rowLayout = rowLayout;
        shapeInfo.layoutMode = layoutMode;
        shapeInfo.axis = axis;
        return shapeInfo;
    }
}
