/*
 * Converts a ScenePane to and from a fixed-width run of floats. The layout is the pane rectangle
 * as left, top, right, bottom, then alpha, then an int pair count and two rectangles per RectPair.
 * Every field is 4 bytes, so allocationSize depends only on how many pairs there are, not their
 * values. write hands the pair list to RectPairListConverter2, while read decodes the pairs
 * inline. The bytes written by writeItems must therefore match read's count-then-eight-floats
 * layout.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import unnamed.Rect2;
import unnamed.RectPair;
import unnamed.ScenePane;
import unnamed.Timestamp;

public final class LayoutConverter3 implements FfiConverterChecked {
  public static final LayoutConverter3 INSTANCE = new LayoutConverter3();

  @Override
  public Object liftChecked(RustBuffer.ByValue buf) {
    return (ScenePane) FfiConverterChecked.super.liftChecked(buf);
  }

  @Override
  public long allocationSize(Object value) {
    ScenePane scenePane = (ScenePane) value;
    ArrayList arrayListMapIndexed = new ArrayList(CollectionsKt.collectionSizeOrDefault(scenePane.pairs, 10));
    Iterator<RectPair> it = scenePane.pairs.iterator();
    while (it.hasNext()) {

      // Each pair is two rectangles of four 4-byte floats, which is 32 bytes whatever the
      // contents.
      it.next();
        arrayListMapIndexed.add(Long.valueOf(32L));

    }
    // The 24 is 16 for the pane rectangle, 4 for alpha and 4 for the pair count; two pairs give 64
    // + 24 = 88.
    return CollectionsKt.sumOfLong(arrayListMapIndexed) + 24;
  }

  @Override
  public Object lift(RustBuffer.ByValue byValue) {
    return (ScenePane) FfiConverterChecked.super.lift(byValue);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    ScenePane scenePane = (ScenePane) value;
    Rect2 rect2 = scenePane.rect;
    buf.putFloat(rect2.left);
    buf.putFloat(rect2.top);
    buf.putFloat(rect2.right);
    buf.putFloat(rect2.bottom);
    buf.putFloat(scenePane.alpha);
    RectPairListConverter2.INSTANCE.writeItems(scenePane.pairs, buf);
  }

  @Override
  public Object read(ByteBuffer buf) {
    ScenePane scenePane = new ScenePane();
    Float fValueOf = Float.valueOf(buf.getFloat());
    Float fValueOf2 = Float.valueOf(buf.getFloat());
    Float fValueOf3 = Float.valueOf(buf.getFloat());
    Float fValueOf4 = Float.valueOf(buf.getFloat());
    scenePane.rect = new Rect2(fValueOf.floatValue(), fValueOf2.floatValue(), fValueOf3.floatValue(), fValueOf4.floatValue());
    scenePane.alpha = buf.getFloat();
    // The count comes first and sizes the list; each pair then reads its first rectangle and then
    // its second.
    int pairCount = buf.getInt();
    ArrayList pairs = new ArrayList(pairCount);
    for (int i = 0; i < pairCount; i++) {
      RectPair rectPair = new RectPair();
      Float fValueOf5 = Float.valueOf(buf.getFloat());
      Float fValueOf6 = Float.valueOf(buf.getFloat());
      Float fValueOf7 = Float.valueOf(buf.getFloat());
      Float fValueOf8 = Float.valueOf(buf.getFloat());
      rectPair.first = new Rect2(fValueOf5.floatValue(), fValueOf6.floatValue(), fValueOf7.floatValue(), fValueOf8.floatValue());
      Float fValueOf9 = Float.valueOf(buf.getFloat());
      Float fValueOf10 = Float.valueOf(buf.getFloat());
      Float fValueOf11 = Float.valueOf(buf.getFloat());
      Float fValueOf12 = Float.valueOf(buf.getFloat());
      rectPair.second = new Rect2(fValueOf9.floatValue(), fValueOf10.floatValue(), fValueOf11.floatValue(), fValueOf12.floatValue());
      pairs.add(rectPair);
    }
    scenePane.pairs = pairs;
    return scenePane;
  }
}
