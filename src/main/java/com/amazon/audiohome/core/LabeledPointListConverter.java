/*
 * Converts a list of LabeledPoint to and from bytes. read expects a 4-byte count, then for each
 * point two doubles (x, y) and a label as a 4-byte length followed by UTF-8 bytes. allocationSize
 * estimates an upper bound for the same layout.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.CommonUtils;
import unnamed.LabeledPoint;
import unnamed.UniffiHelpers;

public final class LabeledPointListConverter implements FfiConverterChecked {
    public static final LabeledPointListConverter INSTANCE = new LabeledPointListConverter();

    @Override
    public final long allocationSize(Object obj) {
        List list = (List) obj;
        list.getClass();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            LabeledPoint labeledPoint = (LabeledPoint) it.next();
            labeledPoint.getClass();
            // Per point: up to 3 UTF-8 bytes per UTF-16 char of the label, a 4-byte length, and
            // two 8-byte doubles; the label "ab" gives 6 + 8 + 8 + 4 = 26.
            UniffiHelpers.addLongElement(labeledPoint.label.length() * 3L + 8 + 8 + 4, arrayList);
        }
        // Adds 4 for the count, so an empty list needs 4 bytes.
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public final Object lift(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterChecked.super.lift(rbuf);
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        writeList((List) obj, buf);
    }

    public final void writeList(List list, ByteBuffer byteBuffer) {
        Iterator it = UniffiHelpers.writeListIterator(list, byteBuffer);
        while (it.hasNext()) {
            LabeledPoint labeledPoint = (LabeledPoint) it.next();
            labeledPoint.getClass();
            byteBuffer.putDouble(labeledPoint.x);
            byteBuffer.putDouble(labeledPoint.y);
            // CodingErrorAction.REPORT makes malformed input raise an error instead of being
            // replaced.
            ByteBuffer encode = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, labeledPoint.label);
            UniffiHelpers.writeBuffers(encode, byteBuffer, encode);
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        int count = byteBuffer.getInt();
        ArrayList points = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            double x = byteBuffer.getDouble();
            double y = byteBuffer.getDouble();
            // Each label is read as a 4-byte byte length followed by that many UTF-8 bytes.
            byte[] bArr = new byte[byteBuffer.getInt()];
            byteBuffer.get(bArr);
            Charset charset = Charsets.UTF_8;
            LabeledPoint labeledPoint = new LabeledPoint();
            labeledPoint.x = x;
            labeledPoint.y = y;
            labeledPoint.label = new String(bArr, charset);
            points.add(labeledPoint);
        }
        return points;
    }
}
