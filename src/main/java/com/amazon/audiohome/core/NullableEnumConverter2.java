/*
 * Encodes an optional NavigationTab as a marker byte, 0 for null and 1 for present, followed in
 * the present case by a 1-based ordinal in a 4-byte int.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.NavigationTab;

// optional enum
public final class NullableEnumConverter2 implements FfiConverterChecked {
    public static final NullableEnumConverter2 INSTANCE = new NullableEnumConverter2();

    
    @Override
    public Object liftChecked(RustBuffer.ByValue buf) {
        return (NavigationTab) FfiConverterChecked.super.liftChecked(buf);
    }
    
    @Override
    public long allocationSize(Object value) {
        // Null takes 1 byte and a present tab 5: the marker plus the int.
        long result = ((NavigationTab) value == null) ? 0L : 4L;
        return result + 1L;
    }
    
    @Override
    public Object lift(RustBuffer.ByValue buf) {
        return (NavigationTab) FfiConverterChecked.super.lift(buf);
    }
    
    @Override
    public void write(Object value, ByteBuffer bb) {
        NavigationTab tab = (NavigationTab) value;
        if (tab == null) {
            bb.put((byte) 0);
            return;
        }
        bb.put((byte) 1);
        // Adding 1 keeps the wire index 1-based, so the first constant is written as 1; read
        // subtracts it back.
        bb.putInt(tab.ordinal() + 1);
    }
    
    @Override
    public Object read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        try {
            return (NavigationTab.values()[buf.getInt() - 1]);
        } catch (IndexOutOfBoundsException e) {
            Assert.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
