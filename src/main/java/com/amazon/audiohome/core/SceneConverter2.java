package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import unnamed.HeaderSlot;
import unnamed.Placement;
import unnamed.Rect2;
import unnamed.SceneData;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class SceneConverter2 implements FfiConverterChecked {
  public static final SceneConverter2 INSTANCE = new SceneConverter2();

  @Override
  public Object liftChecked(RustBuffer.ByValue buf) {
    return (SceneData) FfiConverterChecked.super.liftChecked(buf);
  }

  /**
   * Layout is rect (4 floats), slot list, placement list, each list led by an int count.
   */
  @Override
  public long allocationSize(Object value) {
    SceneData sceneData = (SceneData) value;
    ArrayList arrayListMapIndexed = new ArrayList(CollectionsKt.collectionSizeOrDefault(sceneData.slots, 10));
    for (HeaderSlot thisItem : (Iterable<HeaderSlot>) sceneData.slots) {
      // A slot counts 21 bytes plus 1 when target is null or 17 when set.
      UniffiHelpers.addLongElement(21L + ((thisItem.target == null ? 1L : 17L)), arrayListMapIndexed);
    }
    long iterateSize = CollectionsKt.sumOfLong(arrayListMapIndexed) + 4;
    // Four rect floats of 4 bytes each.
    long j = 16;
    ArrayList arrayListMapIndexed2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sceneData.placements, 10));
    Iterator<Placement> it = sceneData.placements.iterator();
    while (it.hasNext()) {

      it.next();
      // Each placement is one 4-byte ordinal tag, as written in write.
      arrayListMapIndexed2.add(Long.valueOf(4L));

    }
    // Two slots, one with a target, and three placements give (22 + 38 + 4) + 16 + (12 + 4) = 96.
    return iterateSize + (j + (CollectionsKt.sumOfLong(arrayListMapIndexed2) + 4));
  }

  @Override
  public Object lift(RustBuffer.ByValue byValue) {
    return (SceneData) FfiConverterChecked.super.lift(byValue);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    SceneData sceneData = (SceneData) value;
    Rect2 rect2 = sceneData.rect;
    // Float order left, top, right, bottom must match the four reads in read.
    buf.putFloat(rect2.left);
    buf.putFloat(rect2.top);
    buf.putFloat(rect2.right);
    buf.putFloat(rect2.bottom);
    ArrayList slots = sceneData.slots;
    int slotCount = UniffiHelpers.writeListSize(slots, buf);
    int i = 0;
    while (i < slotCount) {
      HeaderSlot slot = (HeaderSlot) slots.get(i);
      i++;
      SelectionConverter.writeRecord(slot, buf);
    }
    ArrayList placements = sceneData.placements;
    int placementCount = UniffiHelpers.writeListSize(placements, buf);
    int i2 = 0;
    while (i2 < placementCount) {
      Placement next = (Placement) placements.get(i2);
      i2++;
      // Placement tags are 1-based ordinals; reordering Placement constants changes the encoding.
      buf.putInt(next.ordinal() + 1);
    }
  }

  @Override
  public Object read(ByteBuffer buf) {
    ArrayList arrayList;
    SceneData sceneData = new SceneData();
    Float fValueOf = Float.valueOf(buf.getFloat());
    Float fValueOf2 = Float.valueOf(buf.getFloat());
    Float fValueOf3 = Float.valueOf(buf.getFloat());
    Float fValueOf4 = Float.valueOf(buf.getFloat());
    sceneData.rect = new Rect2(fValueOf.floatValue(), fValueOf2.floatValue(), fValueOf3.floatValue(), fValueOf4.floatValue());
    int i = buf.getInt();
    ArrayList arrayList2 = new ArrayList(i);
    for (int i2 = 0; i2 < i; i2++) {
      arrayList2.add(SelectionConverter.readRecord(buf));
    }
    int i3 = buf.getInt();
    ArrayList arrayList3 = new ArrayList(i3);
    for (int i4 = 0; i4 < i3; i4++) {
      try {
        arrayList = arrayList3;
        arrayList.add(Placement.values()[buf.getInt() - 1]);
        arrayList3 = arrayList;
      } catch (IndexOutOfBoundsException e) {
        Assert.fail("invalid enum value, something is very wrong!!", e);
        return null;
      }
    }
    sceneData.slots = arrayList2;
    sceneData.placements = arrayList3;
    return sceneData;
  }
}
