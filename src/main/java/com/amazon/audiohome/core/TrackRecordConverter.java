/*
 * Converts a TrackRecord to and from bytes. The static methods do the work: computeSize gives an
 * upper-bound size, writeRecord emits the fields, and readRecord parses them back in the same
 * order. The FfiConverterChecked methods only cast the argument and delegate to these static
 * methods. The item list is handled by DetailedRecordConverter2, the optional strings by
 * StringConverter3, and the trailing details are written by TrackDetailsConverter.write.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.Item;
import unnamed.TrackDetails;
import unnamed.TileShape;
import unnamed.TrackRecord;
import unnamed.UniffiHelpers;

/**
 * A TrackRecord on the wire: three strings, a list of BiEvent, the kind (TileShape) as ordinal + 1,
 * then TrackDetails.
 */
public final class TrackRecordConverter implements FfiConverterChecked {
    public static final TrackRecordConverter INSTANCE = new TrackRecordConverter();

    public static long computeSize(TrackRecord trackRecord) {
        trackRecord.getClass();
        // Up to 3 UTF-8 bytes per char plus a 4-byte length; a firstText of "abc" gives 9 + 4 =
        // 13.
        long firstSize = trackRecord.firstText.length() * 3L + 4L;
        long secondSize = UniffiHelpers.linearCombine4(trackRecord.secondText.length(), 3L, 4L, firstSize);
        long thirdSize = UniffiHelpers.linearCombine4(trackRecord.thirdText.length(), 3L, 4L, secondSize);
        List details = trackRecord.details;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(details, 10));
        Iterator it = details.iterator();
        while (it.hasNext()) {
            // Each item's size comes from DetailedRecordConverter2.computeSize.
            UniffiHelpers.addLongElement(DetailedRecordConverter2.INSTANCE.computeSize((Item) it.next()), arrayList);
        }
        // Adds 4 for the item count.
        long listSize = CollectionsKt.sumOfLong(arrayList) + 4L + thirdSize;
        TrackDetails info = trackRecord.info;
        // 12 covers the text's 4-byte length plus firstNumber and secondNumber at 4 bytes each,
        // matching what readRecord reads.
        long textSize = info.text.length() * 3L + 12L;
        StringConverter3 stringConverter3 = StringConverter3.INSTANCE;
        // The four optional strings are sized through StringConverter3.computeSize, which is the
        // converter readRecord uses to read them.
        long withFirst = stringConverter3.computeSize(info.firstOption) + textSize;
        long withSecond = stringConverter3.computeSize(info.secondOption) + withFirst;
        long withThird = stringConverter3.computeSize(info.thirdOption) + withSecond;
        // The final + 4 covers the trackKind int written after the item list.
        return stringConverter3.computeSize(info.fourthOption) + withThird + (listSize + 4L);
    }

    public static TrackRecord readRecord(ByteBuffer byteBuffer) {
        // The first text is decoded inline; the second and third go through
        // UniffiHelpers.readString with the same UTF-8 charset.
        int i = byteBuffer.getInt();
        byte[] bArr = new byte[i];
        byteBuffer.get(bArr);
        Charset charset = Charsets.UTF_8;
        String firstText = new String(bArr, charset);
        int i2 = byteBuffer.getInt();
        byte[] bArr2 = new byte[i2];
        String secondText = UniffiHelpers.readString(byteBuffer, bArr2, bArr2, charset);
        int i3 = byteBuffer.getInt();
        byte[] bArr3 = new byte[i3];
        String thirdText = UniffiHelpers.readString(byteBuffer, bArr3, bArr3, charset);
        // The item count comes first, then each item is read by DetailedRecordConverter2.
        int detailCount = byteBuffer.getInt();
        ArrayList details = new ArrayList(detailCount);
        for (int index = 0; index < detailCount; index++) {
            details.add(DetailedRecordConverter2.INSTANCE.read(byteBuffer));
        }
        TileShape[] values = TileShape.values();
        int kind = byteBuffer.getInt();
        TileShape trackKind;
        try {
            // The kind is stored as ordinal + 1; a 0 or too-large value goes to
            // Assert.errorWithCause and readRecord returns null.
            trackKind = values[kind - 1];
        } catch (IndexOutOfBoundsException e) {
            Assert.errorWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
        // The details are read inline as text, two ints and four optional strings, so this order
        // must match what TrackDetailsConverter.write emits.
        byte[] bArr6 = new byte[byteBuffer.getInt()];
        byteBuffer.get(bArr6);
        String text = new String(bArr6, charset);
        int firstNumber = byteBuffer.getInt();
        int secondNumber = byteBuffer.getInt();
        StringConverter3 stringConverter3 = StringConverter3.INSTANCE;
        String firstOption = stringConverter3.read(byteBuffer);
        String secondOption = stringConverter3.read(byteBuffer);
        String thirdOption = stringConverter3.read(byteBuffer);
        String fourthOption = stringConverter3.read(byteBuffer);
        TrackDetails trackDetails = new TrackDetails();
        trackDetails.text = text;
        trackDetails.firstNumber = firstNumber;
        trackDetails.secondNumber = secondNumber;
        trackDetails.firstOption = firstOption;
        trackDetails.secondOption = secondOption;
        trackDetails.thirdOption = thirdOption;
        trackDetails.fourthOption = fourthOption;
        return new TrackRecord(firstText, secondText, thirdText, details, trackKind, trackDetails);
    }

    public static void writeRecord(TrackRecord trackRecord, ByteBuffer byteBuffer) {
        trackRecord.getClass();
        StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
        stringConverter2.writeString(trackRecord.firstText, byteBuffer);
        stringConverter2.writeString(trackRecord.secondText, byteBuffer);
        stringConverter2.writeString(trackRecord.thirdText, byteBuffer);
        List list = trackRecord.details;
        // The item count is written before the items, as readRecord expects.
        byteBuffer.putInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            DetailedRecordConverter2.INSTANCE.writeRecord((Item) it.next(), byteBuffer);
        }
        // The kind is written as ordinal + 1, so readRecord subtracts 1 when indexing.
        byteBuffer.putInt(trackRecord.trackKind.ordinal() + 1);
        TrackDetailsConverter.write(trackRecord.info, byteBuffer);
    }

    @Override
    public final long allocationSize(Object obj) {
        return computeSize((TrackRecord) obj);
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((TrackRecord) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue rbuf) {
        return (TrackRecord) FfiConverterChecked.super.lift(rbuf);
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        // Both write and lower reach writeRecord, so the bytes follow one layout.
        writeRecord((TrackRecord) obj, buf);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        return readRecord(byteBuffer);
    }
}
