/*
 * Converts a SceneData to and from its buffer layout. The layout is four floats for the rectangle,
 * an int count with each HeaderSlot written by SelectionConverter, then an int count with each
 * Placement stored as its ordinal plus one. allocationSize charges fixed amounts: 16 for the
 * rectangle, 4 per list count, 4 per placement, and per slot 21 plus either 17 with a target or 1
 * without. read restores the fields in write's order.
 */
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

  @Override
  public long allocationSize(Object value) {
    SceneData sceneData = (SceneData) value;
    ArrayList slotSizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(sceneData.slots, 10));
    for (HeaderSlot slot : (Iterable<HeaderSlot>) sceneData.slots) {
      // For example, one slot with a target and one without give 38 + 22, plus the 4-byte count,
      // for 64.
      UniffiHelpers.addLongElement(21L + ((slot.target == null ? 1L : 17L)), slotSizes);
    }
    long iterateSize = CollectionsKt.sumOfLong(slotSizes) + 4;
    long rectSize = 16;
    ArrayList placementSizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(sceneData.placements, 10));
    Iterator<Placement> it = sceneData.placements.iterator();
    while (it.hasNext()) {

      it.next();
      placementSizes.add(Long.valueOf(4L));

    }
    // With those two slots and two placements the total is 64 + 16 + 8 + 4 = 92.
    return iterateSize + (rectSize + (CollectionsKt.sumOfLong(placementSizes) + 4));
  }

  @Override
  public Object lift(RustBuffer.ByValue byValue) {
    return (SceneData) FfiConverterChecked.super.lift(byValue);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    SceneData sceneData = (SceneData) value;
    Rect2 rect2 = sceneData.rect;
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
      // Ordinals are stored one-based, so the first Placement constant is written as 1.
      buf.putInt(next.ordinal() + 1);
    }
  }

  @Override
  public Object read(ByteBuffer buf) {
    SceneData sceneData = new SceneData();
    Float left = Float.valueOf(buf.getFloat());
    Float top = Float.valueOf(buf.getFloat());
    Float right = Float.valueOf(buf.getFloat());
    Float bottom = Float.valueOf(buf.getFloat());
    sceneData.rect = new Rect2(left.floatValue(), top.floatValue(), right.floatValue(), bottom.floatValue());
    int slotCount = buf.getInt();
    ArrayList slots = new ArrayList(slotCount);
    for (int i = 0; i < slotCount; i++) {
      slots.add(SelectionConverter.readRecord(buf));
    }
    int placementCount = buf.getInt();
    ArrayList placements = new ArrayList(placementCount);
    for (int i = 0; i < placementCount; i++) {
      try {
        // A stored 0, or a value past the last constant, is out of range; Assert.fail reports it
        // and the whole scene reads as null.
        placements.add(Placement.values()[buf.getInt() - 1]);
      } catch (IndexOutOfBoundsException e) {
        Assert.fail("invalid enum value, something is very wrong!!", e);
        return null;
      }
    }
    sceneData.slots = slots;
    sceneData.placements = placements;
    return sceneData;
  }
}
