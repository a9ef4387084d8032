/*
 * Wraps the SlotBox encoding in an optional: a 0 byte for null, or a 1 byte followed by the
 * SlotBox bytes that RectConverter writes and reads.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.SlotBox;

// The FfiConverter implementation for Option<SlotBox>
public final class NullableGroupConverter implements FfiConverterChecked {
  public static final NullableGroupConverter INSTANCE =
      new NullableGroupConverter();

  @Override
  @SuppressWarnings("unchecked")
  public final SlotBox liftChecked(RustBuffer.ByValue rbuf) {
    return (SlotBox) FfiConverterChecked.super.liftChecked(rbuf);
  }

  @Override
  public final long allocationSize(Object obj) {
    final SlotBox value = (SlotBox) obj;
    // Traced through the return below: with right null the size is 1 + 33 = 34, and with right set
    // it is 33 + 33 = 66.
    long absent = 1L;
    if (value == null) {
      return 1L;
    }
    // Tag byte and fixed fields; the optional part adds 32 bytes when present.
    return (value.right != null ? 33L : absent) + 33L;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final SlotBox lift(RustBuffer.ByValue rbuf) {
    return (SlotBox) FfiConverterChecked.super.lift(rbuf);
  }

  @Override
  public final void write(Object obj, ByteBuffer buf) {
    final SlotBox value = (SlotBox) obj;
    if (value == null) {
      buf.put((byte) 0);
      return;
    }
    buf.put((byte) 1);

    // The tag byte goes out before delegating, so read can check it first.
    RectConverter.INSTANCE.writeSlotBox(value, buf);
  }

  @Override
  public final SlotBox read(ByteBuffer buf) {
    // Any tag other than 0 is treated as present.
    byte idx = buf.get();
    if (idx == 0) {
      return null;
    } else {
      return (SlotBox) RectConverter.INSTANCE.read(buf);
    }
  }
}
