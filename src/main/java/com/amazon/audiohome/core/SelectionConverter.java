/*
 * Holds static helpers that encode and decode a HeaderSlot as a 1-based SlotKind ordinal, a drawn
 * rectangle of four floats, an optional target rectangle behind a marker byte, and a ghost flag
 * byte. readRecord reads these fields in exactly the order writeRecord writes them.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import java.util.Objects;
import unnamed.HeaderSlot;
import unnamed.Rect2;
import unnamed.SlotKind;

public abstract class SelectionConverter implements FfiConverterChecked<HeaderSlot> {

  /**
   * The target stays null unless its marker byte is nonzero; an out-of-range SlotKind code goes to
   * Assert.fail before any rectangle is read.
   */
  public static HeaderSlot readRecord(ByteBuffer buf) {
    Rect2 target = null;
    SlotKind slotKind;
    try {
      // The stored code is ordinal + 1, so a code of 1 maps to the first SlotKind and 0 is out of
      // range.
      slotKind = SlotKind.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assert.fail("invalid enum value, something is very wrong!!", e);
      return null;
    }
    float f1 = buf.getFloat();
    float f2 = buf.getFloat();
    float f3 = buf.getFloat();
    float f4 = buf.getFloat();
    Rect2 drawn = new Rect2(f1, f2, f3, f4);
    // The ghost byte follows the optional rectangle, so the marker decides whether 16 bytes are
    // read before it.
    if (buf.get() != 0) {
      float f5 = buf.getFloat();
      float f6 = buf.getFloat();
      float f7 = buf.getFloat();
      float f8 = buf.getFloat();
      target = new Rect2(f5, f6, f7, f8);
    }
    boolean ghost = buf.get() != 0;
    HeaderSlot slot = new HeaderSlot();
    slot.item = slotKind;
    slot.drawn = drawn;
    slot.target = target;
    slot.ghost = ghost;
    return slot;
  }

  /**
   * The drawn rectangle must be non-null; the target may be null and then costs only its 0 marker
   * byte.
   */
  public static void writeRecord(HeaderSlot slot, ByteBuffer buf) {
    Objects.requireNonNull(slot);
    buf.putInt(slot.item.ordinal() + 1);
    Rect2 rect2 = slot.drawn;
    buf.putFloat(rect2.left);
    buf.putFloat(rect2.top);
    buf.putFloat(rect2.right);
    buf.putFloat(rect2.bottom);
    Rect2 rect22 = slot.target;
    if (rect22 == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      buf.putFloat(rect22.left);
      buf.putFloat(rect22.top);
      buf.putFloat(rect22.right);
      buf.putFloat(rect22.bottom);
    }
    buf.put(slot.ghost ? (byte) 1 : (byte) 0);
  }
}
