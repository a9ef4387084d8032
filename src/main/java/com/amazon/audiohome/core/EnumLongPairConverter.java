/*
 * Encodes a SkeletonState for the native layer as a four-byte phase index followed by the
 * eight-byte nonce, and decodes the same layout back. The lift and lower methods reuse the
 * interface defaults and only cast.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import unnamed.SkeletonPhase;
import unnamed.SkeletonState;

/** Converter for SkeletonState. */
public final class EnumLongPairConverter implements FfiConverterChecked {
  public static final EnumLongPairConverter INSTANCE =
      new EnumLongPairConverter();

  @Override
  public final long allocationSize(Object obj) {
    // Four bytes of enum index plus an eight-byte long.
    return 12L;
  }

  @Override
  public final RustBuffer.ByValue lower(Object obj) {
    return FfiConverterChecked.super.lower((SkeletonState) obj);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final SkeletonState lift(RustBuffer.ByValue rbuf) {
    return (SkeletonState) FfiConverterChecked.super.lift(rbuf);
  }

  @Override
  public final void write(Object obj, ByteBuffer buf) {
    var value = (SkeletonState) obj;
    var phase = value.phase;
    // The index is one-based, so the first phase is written as 1.
    buf.putInt(phase.ordinal() + 1);
    buf.putLong(value.nonce);
  }

  @Override
  public final SkeletonState read(ByteBuffer buf) {
    SkeletonPhase phase;
    try {
      // Subtracting one undoes the one-based index. A 0, or a value past the last phase, falls out
      // of range and yields null below.
      phase = SkeletonPhase.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException ex) {
      Assert.logError("invalid enum value, something is very wrong!!", ex);
      return null;
    }
    var nonce = buf.getLong();
    return new SkeletonState(phase, nonce);
  }
}
