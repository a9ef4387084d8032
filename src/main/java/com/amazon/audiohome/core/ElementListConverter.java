/*
 * Converts a list of segment variants (SingleSegment, PairSegment, TripleSegment, Association) to
 * and from a ByteBuffer. read expects a 4-byte element count and then, for each element, a 4-byte
 * tag from 1 to 4 followed by that variant's length-prefixed UTF-8 strings. allocationSize gives a
 * worst-case byte count for what write emits, and read consumes the same layout in the same order.
 * The tag numbers and the order of strings inside each variant must therefore change together in
 * all three methods. lift and liftChecked use the FfiConverterChecked defaults.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Association;
import unnamed.CommonUtils;
import unnamed.PairSegment;
import unnamed.Segment;
import unnamed.SingleSegment;
import unnamed.TripleSegment;
import unnamed.UniffiHelpers;

public final class ElementListConverter implements FfiConverterChecked {
    public static final ElementListConverter INSTANCE = new ElementListConverter();

    @Override
    public final long allocationSize(Object value) {
        List value2 = (List) value;
        value2.getClass();
        // Each element's byte estimate is collected here, then summed once after the loop.
        List listSize = new ArrayList(CollectionsKt.collectionSizeOrDefault(value2, 10));
        for (Object obj : value2) {
            obj.getClass();
            long addLongElement;
            if (obj instanceof SingleSegment) {
                SingleSegment singleSegment = (SingleSegment) obj;
                // Every string is budgeted at 3 bytes per UTF-16 char plus a 4-byte length prefix,
                // and every element adds its 4-byte tag; "abc" gives 3*3+4+4 = 17 bytes.
                addLongElement = singleSegment.value.length() * 3L + 4 + 4;
            } else if (obj instanceof PairSegment) {
                PairSegment pairSegment = (PairSegment) obj;
                // The innermost expression covers the tag plus localSegmentId; empSegmentId's
                // length is passed in separately with the same 3-byte and 4-byte factors.
                addLongElement = UniffiHelpers.linearCombine4(pairSegment.empSegmentId.length(), 3, 4, (pairSegment.localSegmentId.length() * 3L) + 4 + 4);
            } else if (obj instanceof TripleSegment) {
                TripleSegment tripleSegment = (TripleSegment) obj;
                // The calls are nested so that the three strings (localSegmentId, empSegmentId,
                // extraId) are each counted on top of the single 4-byte tag.
                addLongElement = UniffiHelpers.linearCombine4(tripleSegment.extraId.length(), 3, 4, UniffiHelpers.linearCombine4(tripleSegment.empSegmentId.length(), 3, 4, (tripleSegment.localSegmentId.length() * 3L) + 4 + 4));
            } else if (obj instanceof Association) {
                Association association = (Association) obj;
                addLongElement = UniffiHelpers.linearCombine4(association.empSegmentId.length(), 3, 4, (association.localSegmentId.length() * 3L) + 4 + 4);
            } else {
                // If Assert.unexpected returns, an element of any other type is counted as 0
                // bytes.
                Assert.unexpected();
                addLongElement = 0L;
            }
            UniffiHelpers.addLongElement(addLongElement, listSize);
        }
        // The extra 4 bytes hold the element count, so a one-element list of SingleSegment "abc"
        // is sized at 17 + 4 = 21.
        return CollectionsKt.sumOfLong(listSize) + 4;
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        List value2 = (List) value;

        Iterator iterator = UniffiHelpers.writeListIterator(value2, buffer);

        // Each element is written as a 1-based variant tag followed by its strings
        while (iterator.hasNext()) {
            Segment segment = (Segment) iterator.next();
            segment.getClass();
            if (segment instanceof SingleSegment) {
                buffer.putInt(1);
                // The string is encoded with CodingErrorAction.REPORT, so bad input reaches the
                // encoder as an error instead of being replaced silently.
                ByteBuffer encode = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, ((SingleSegment) segment).value);
                UniffiHelpers.writeBuffers(encode, buffer, encode);
            } else if (segment instanceof PairSegment) {
                buffer.putInt(2);
                PairSegment pairSegment = (PairSegment) segment;
                StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
                // localSegmentId is written before empSegmentId; read takes the first string it
                // decodes as the first constructor argument, so this order must stay fixed.
                stringConverter2.writeString(pairSegment.localSegmentId, buffer);
                stringConverter2.writeString(pairSegment.empSegmentId, buffer);
            } else if (segment instanceof TripleSegment) {
                buffer.putInt(3);
                TripleSegment tripleSegment = (TripleSegment) segment;
                StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
                stringConverter2.writeString(tripleSegment.localSegmentId, buffer);
                stringConverter2.writeString(tripleSegment.empSegmentId, buffer);
                // extraId always comes third, matching the third string read for tag 3.
                stringConverter2.writeString(tripleSegment.extraId, buffer);
            } else if (segment instanceof Association) {
                buffer.putInt(4);
                Association association = (Association) segment;
                StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
                stringConverter2.writeString(association.localSegmentId, buffer);
                stringConverter2.writeString(association.empSegmentId, buffer);
            } else {
                Assert.unexpected();
            }
        }
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // The count comes from the 4-byte prefix; a negative value makes the ArrayList constructor
        // throw IllegalArgumentException before any element is read.
        int count = buffer.getInt();
        ArrayList segments = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            int tag = buffer.getInt();
            Segment segment;
            // Tag 1 holds one length-prefixed string: a 4-byte byte count and then that many UTF-8
            // bytes.
            if (tag == 1) {
                byte[] bArr = new byte[buffer.getInt()];
                buffer.get(bArr);
                segment = new SingleSegment(new String(bArr, Charsets.UTF_8));
            } else if (tag == 2) {
                byte[] bArr2 = new byte[buffer.getInt()];
                buffer.get(bArr2);
                String str = new String(bArr2, Charsets.UTF_8);
                byte[] bArr3 = new byte[buffer.getInt()];
                // The second string's length is read first and sizes bArr3, which readString then
                // fills from the buffer.
                segment = new PairSegment(str, UniffiHelpers.readString(buffer, bArr3, bArr3, Charsets.UTF_8));
            } else if (tag == 3) {
                byte[] bArr4 = new byte[buffer.getInt()];
                buffer.get(bArr4);
                String str2 = new String(bArr4, Charsets.UTF_8);
                byte[] bArr5 = new byte[buffer.getInt()];
                String readString = UniffiHelpers.readString(buffer, bArr5, bArr5, Charsets.UTF_8);
                byte[] bArr6 = new byte[buffer.getInt()];
                segment = new TripleSegment(str2, readString, UniffiHelpers.readString(buffer, bArr6, bArr6, Charsets.UTF_8));
            } else if (tag == 4) {
                byte[] bArr7 = new byte[buffer.getInt()];
                buffer.get(bArr7);
                String str3 = new String(bArr7, Charsets.UTF_8);
                byte[] bArr8 = new byte[buffer.getInt()];
                segment = new Association(str3, UniffiHelpers.readString(buffer, bArr8, bArr8, Charsets.UTF_8));
            } else {
                // Any tag outside 1..4 stops the whole read with an exception; no partial list is
                // returned.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
            }
            segments.add(segment);
        }
        return segments;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return FfiConverterChecked.super.liftChecked(byValue);
    }
}
