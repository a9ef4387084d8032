/*
 * Serializes a StringPair as two UTF-8 strings, first then second, each with a 4-byte length
 * prefix. write passes both to StringConverter2, while read decodes the first string inline and
 * the second through UniffiHelpers, in the same order.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import unnamed.StringPair;
import unnamed.UniffiHelpers;

// simple record with no variants
public final class StringPairConverter6 implements FfiConverterChecked {
    public static final StringPairConverter6 INSTANCE = new StringPairConverter6();

    
    @Override
    public Object liftChecked(RustBuffer.ByValue buf) {
        return (StringPair) FfiConverterChecked.super.liftChecked(buf);
    }
    
    // each string takes 3 bytes per char plus a 4-byte length
    @Override
    public long allocationSize(Object value) {
        StringPair it = (StringPair) value;
        // For first = "ab" this part is 2 * 3 + 4 = 10; three bytes per char covers the largest
        // UTF-8 encoding of a single Java char.
        long sum = it.first.length() * 3L + 4L;
        return UniffiHelpers.addStringSize(it.second.length(), 3L, 4L, sum);
    }
    
    @Override
    public Object lift(RustBuffer.ByValue buf) {
        return (StringPair) FfiConverterChecked.super.lift(buf);
    }
    
    @Override
    public void write(Object value, ByteBuffer bb) {
        StringPair it = (StringPair) value;
        StringConverter2.INSTANCE.writeString(it.first, bb);
        StringConverter2.INSTANCE.writeString(it.second, bb);
    }
    
    @Override
    public Object read(ByteBuffer buf) {
        // The length prefix counts bytes, not chars, so it sizes the array directly.
        byte[] firstBytes = new byte[buf.getInt()];
        buf.get(firstBytes);
        Charset charset = Charsets.UTF_8;
        String first = new String(firstBytes, charset);
        byte[] secondBytes = new byte[buf.getInt()];
        String second = UniffiHelpers.readString(buf, secondBytes, secondBytes, charset);
        StringPair tmpDataVar = new StringPair();
        tmpDataVar.first = first;
        tmpDataVar.second = second;
        return tmpDataVar;
    }
}
