/*
 * Converts a LabeledPath, a UTF-8 label plus a list of points, to and from buffers; write
 * delegates the point list to LabeledPointListConverter while read parses points inline, so both
 * must agree on the layout.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Objects;
import unnamed.CommonUtils;
import unnamed.LabeledPath;
import unnamed.LabeledPoint;
import unnamed.UniffiHelpers;

public final class PathConverter implements FfiConverterChecked {
    public final static PathConverter INSTANCE = new PathConverter();

    @Override
    public final long allocationSize(Object value) {
        return sizeOfPaths((LabeledPath) value);
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((LabeledPath) value);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue buf) {
        return (LabeledPath) FfiConverterChecked.super.liftFromRustBuffer(buf);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        LabeledPath labeledPath = (LabeledPath) value;
        Objects.requireNonNull(labeledPath);

        String str = labeledPath.label;
        // REPORT makes a label that cannot be encoded, such as one with a lone surrogate, fail
        // rather than be replaced.
        ByteBuffer encodeUtf8 = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, str);
        UniffiHelpers.writeSized(encodeUtf8, buf, encodeUtf8);
        ArrayList<LabeledPoint> arrayList = labeledPath.points;
        LabeledPointListConverter.INSTANCE.writeList(arrayList, buf);
    }

    public final long sizeOfPaths(LabeledPath labeledPath) {
        Objects.requireNonNull(labeledPath);
        // Label budget: three bytes per char plus a 4-byte length prefix.
        long labelSize = labeledPath.label.length() * 3L + 4L;
        ArrayList<LabeledPoint> points = labeledPath.points;
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
        for (LabeledPoint labeledPoint : points) {
            Objects.requireNonNull(labeledPoint);
            // Each point costs two 8-byte doubles plus a 4-byte prefix and up to three bytes per
            // text char.
            UniffiHelpers.addSize(labeledPoint.text.length() * 3L + 20L, sizes);
        }
        // With the list's 4-byte count, label "ab" (10) and two points with one-char text (23
        // each) give 46 + 4 + 10 = 60.
        return CollectionsKt.sumOfLong(sizes) + 4L + labelSize;
    }

    @Override
    public final LabeledPath read(ByteBuffer buf) {
        // The label is a 4-byte byte length followed by that many UTF-8 bytes.
        byte[] allocBuffer = new byte[buf.getInt()];
        buf.get(allocBuffer);
        Charset charset = Charsets.UTF_8;
        String label = new String(allocBuffer, charset);
        // A count of zero yields an empty point list.
        int count = buf.getInt();
        ArrayList<LabeledPoint> points = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Each point is x, y, then a length-prefixed UTF-8 text, in that order.
            double x = buf.getDouble();
            double y = buf.getDouble();
            byte[] allocBuffer2 = new byte[buf.getInt()];
            buf.get(allocBuffer2);
            LabeledPoint labeledPoint = new LabeledPoint();
            labeledPoint.x = x;
            labeledPoint.y = y;
            labeledPoint.text = new String(allocBuffer2, charset);
            points.add(labeledPoint);
        }
        LabeledPath labeledPath = new LabeledPath();
        labeledPath.label = label;
        labeledPath.points = points;
        return labeledPath;
    }
}
