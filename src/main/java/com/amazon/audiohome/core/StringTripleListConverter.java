/*
 * Serializes a list of ArcusSection as a 4-byte count followed, for each section, by three
 * length-prefixed UTF-8 strings: sectionName, appConfigId and defaultJson. allocationSize bounds
 * each string at three bytes per char plus a 4-byte length, and read decodes the strings in the
 * same order.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ArcusSection;
import unnamed.UniffiHelpers;

public final class StringTripleListConverter implements FfiConverterChecked {
    public static final StringTripleListConverter INSTANCE = new StringTripleListConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object obj) {
        List list = (List) obj;
        list.getClass();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object next : list) {
            ArcusSection arcusSection = (ArcusSection) next;
            arcusSection.getClass();
            // sectionName's bound starts the running total, and linearCombine4 then gets
            // appConfigId's length and next defaultJson's, each with 3 and 4 plus the total so
            // far. By that rule, strings of lengths 2, 1 and 0 give 10 + 7 + 4 = 21.
            long length = arcusSection.sectionName.length() * 3L + 4L;
            long combined = UniffiHelpers.linearCombine4(arcusSection.appConfigId.length(), 3L, 4L, length);
            UniffiHelpers.addLongElement(UniffiHelpers.linearCombine4(arcusSection.defaultJson.length(), 3L, 4L, combined), arrayList);
        }
        // Adds the 4-byte count, so an empty list is 4 bytes.
        return CollectionsKt.sumOfLong(arrayList) + 4L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        // read begins with a 4-byte count, so the sections written here follow it.
        Iterator it = UniffiHelpers.writeListIterator((List) obj, byteBuffer);
        while (it.hasNext()) {
            ArcusSection arcusSection = (ArcusSection) it.next();
            arcusSection.getClass();
            // The field order here fixes the wire order that read expects.
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            stringConverter2.writeString(arcusSection.sectionName, byteBuffer);
            stringConverter2.writeString(arcusSection.appConfigId, byteBuffer);
            stringConverter2.writeString(arcusSection.defaultJson, byteBuffer);
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        int count = byteBuffer.getInt();
        ArrayList sections = new ArrayList(count);
        int i = 0;
        while (i < count) {
            // Each string is a 4-byte length followed by its UTF-8 bytes, and the three are taken
            // in write order.
            byte[] bArr = new byte[byteBuffer.getInt()];
            byteBuffer.get(bArr);
            Charset charset = Charsets.UTF_8;
            String sectionName = new String(bArr, charset);
            byte[] bArr2 = new byte[byteBuffer.getInt()];
            String appConfigId = UniffiHelpers.readString(byteBuffer, bArr2, bArr2, charset);
            byte[] bArr3 = new byte[byteBuffer.getInt()];
            String defaultJson = UniffiHelpers.readString(byteBuffer, bArr3, bArr3, charset);
            ArcusSection arcusSection = new ArcusSection();
            arcusSection.sectionName = sectionName;
            arcusSection.appConfigId = appConfigId;
            arcusSection.defaultJson = defaultJson;
            sections.add(arcusSection);
            i++;
        }
        return sections;
    }
}
