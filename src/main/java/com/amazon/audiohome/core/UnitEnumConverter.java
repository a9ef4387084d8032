/*
 * Writes a HomeLayout as its ordinal plus one in a 4-byte int and reads it back by subtracting one
 * and indexing the enum constants.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.HomeLayout;

// simple enum
public final class UnitEnumConverter implements FfiConverterChecked {
    public static final UnitEnumConverter INSTANCE = new UnitEnumConverter();

    
    @Override
    public long allocationSize(Object value) {
        HomeLayout it = (HomeLayout) value;
        // Every constant takes the same 4 bytes, so the value is not inspected.
        return 4L;
    }
    
    @Override
    public RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((HomeLayout) value);
    }
    
    @Override
    public Object lift(RustBuffer.ByValue buf) {
        return (HomeLayout) FfiConverterChecked.super.lift(buf);
    }
    
    @Override
    public void write(Object value, ByteBuffer bb) {
        HomeLayout it = (HomeLayout) value;
        bb.putInt(((Enum<?>) it).ordinal() + 1);
    }
    
    @Override
    public Object read(ByteBuffer buf) {
        try {
            // A wire value of 1 maps to the first constant; 0 or anything past the last constant
            // raises the index exception handled below.
            return (HomeLayout.values()[buf.getInt() - 1]);
        } catch (IndexOutOfBoundsException e) {
            Assert.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
