/*
 * Serializes a FloatVector as five consecutive 4-byte floats and reads them back in the same
 * order. Because the size is fixed at 20 bytes, allocationSize never looks at the field values,
 * and lift, liftChecked and lower only forward to the interface defaults with a cast.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.FloatVector;

public final class FloatVectorConverter implements FfiConverterChecked {
    public static final FloatVectorConverter INSTANCE = new FloatVectorConverter();

    @Override
    public final Object read(ByteBuffer buf) {
        // Fields are read in the fixed order x, y, z, w, v; write must emit that same order or
        // values land in the wrong fields.
        float _x = buf.getFloat();
        float _y = buf.getFloat();
        float _z = buf.getFloat();
        float _w = buf.getFloat();
        float _v = buf.getFloat();
        FloatVector floatVector = new FloatVector();
        floatVector.x = _x;
        floatVector.y = _y;
        floatVector.z = _z;
        floatVector.w = _w;
        floatVector.v = _v;
        return floatVector;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        FloatVector vector = (FloatVector) value;
        // getClass() forces a NullPointerException for a null value before any byte is written.
        vector.getClass();
        buf.putFloat(vector.x);
        buf.putFloat(vector.y);
        buf.putFloat(vector.z);
        buf.putFloat(vector.w);
        buf.putFloat(vector.v);
    }

    @Override
    public final long allocationSize(Object vector) {
        ((FloatVector) vector).getClass();
        // Five floats of 4 bytes each give a constant 20 bytes.
        return (4 * 5);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (FloatVector) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (FloatVector) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final RustBuffer.ByValue lower(Object floatVector) {
        return FfiConverterChecked.super.lower((FloatVector) floatVector);
    }
}
