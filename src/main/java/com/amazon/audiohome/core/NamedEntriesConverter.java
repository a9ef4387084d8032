/*
 * Serializes a NamedEntries record: its name as a length-prefixed UTF-8 string, then its entries
 * as a count followed by each StringPair's key and value. allocationSize gives a worst-case size,
 * write delegates to writeNamedEntries, and read rebuilds the record field by field in the same
 * order.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import unnamed.CommonUtils;
import unnamed.NamedEntries;
import unnamed.StringPair;
import unnamed.UniffiHelpers;

public final class NamedEntriesConverter implements FfiConverterChecked {
    public static final NamedEntriesConverter INSTANCE = new NamedEntriesConverter();

    @Override
    public final long allocationSize(Object obj) {
        NamedEntries namedEntries = (NamedEntries) obj;
        namedEntries.getClass();
        // The name is sized at 3 bytes per char plus a 4-byte length, so a 5-char name reserves 19
        // bytes. The entries' share comes from StringPairListConverter.computeSize.
        long nameSize = namedEntries.name.length() * 3L + 4L;
        return StringPairListConverter.INSTANCE.computeSize(namedEntries.entries) + nameSize;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (NamedEntries) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        writeNamedEntries((NamedEntries) obj, byteBuffer);
    }

    @Override
    public final NamedEntries read(ByteBuffer byteBuffer) {
        // A negative length prefix makes the array allocation throw NegativeArraySizeException.
        byte[] nameBytes = new byte[byteBuffer.getInt()];
        // get(byte[]) fills the whole array, or throws BufferUnderflowException if fewer bytes
        // remain.
        byteBuffer.get(nameBytes);
        String name = new String(nameBytes, Charsets.UTF_8);
        int count = byteBuffer.getInt();
        ArrayList entries = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            byte[] keyBytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(keyBytes);
            Charset charset = Charsets.UTF_8;
            String key = new String(keyBytes, charset);
            byte[] valueBytes = new byte[byteBuffer.getInt()];
            // The value goes through a helper while the key is decoded inline. Both use UTF-8 and
            // the 4-byte length read just before them.
            String value = UniffiHelpers.readBytesToString(byteBuffer, valueBytes, valueBytes, charset);
            StringPair stringPair = new StringPair();
            stringPair.key = key;
            stringPair.value = value;
            entries.add(stringPair);
        }
        NamedEntries namedEntries = new NamedEntries();
        namedEntries.name = name;
        namedEntries.entries = entries;
        return namedEntries;
    }

    public final void writeNamedEntries(NamedEntries value, ByteBuffer byteBuffer) {
        value.getClass();
        // REPORT is passed as the error action for encoding the name. In the standard encoder API,
        // this means malformed or unmappable input raises an error instead of being replaced.
        ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, value.name);
        UniffiHelpers.writeBuffers(encoded, byteBuffer, encoded);
        ArrayList arrayList = value.entries;
        // d, the count returned by writeListSize, bounds the loop. Each key is written before its
        // value, the order that read expects.
        int d = UniffiHelpers.writeListSize(arrayList, byteBuffer);
        int i = 0;
        while (i < d) {
            Object next = arrayList.get(i);
            i++;
            StringPair stringPair = (StringPair) next;
            stringPair.getClass();
            StringConverter2 ffiConverterString = StringConverter2.INSTANCE;
            ffiConverterString.writeString(stringPair.key, byteBuffer);
            ffiConverterString.writeString(stringPair.value, byteBuffer);
        }
    }
}
