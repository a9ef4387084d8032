/*
 * Converts PanelState variants using a one-based int tag: 1 for idle, 2 for busy, and 3 for
 * after-duration followed by its millis as an 8-byte long. A state of any other type fails on
 * sizing or writing, and any other tag throws on reading.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.AfterDuration;
import unnamed.PanelBusy;
import unnamed.PanelIdle;
import unnamed.PanelState;

public final class VariantConverter implements FfiConverterChecked {
  public static final VariantConverter INSTANCE = new VariantConverter();

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.liftFromRustBuffer(value);
  }

  @Override
  public final long allocationSize(Object value) {
    PanelState state = (PanelState) value;
    if(state instanceof PanelIdle || state instanceof PanelBusy) {
      // Idle and busy carry no data, so they cost only the 4-byte tag.
      return 4L;
    }
    // Tag plus the duration.
    if(state instanceof AfterDuration) {
      return 12L;
    }
    Assert.fail();
    return 0L;
  }

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    return FfiConverterChecked.super.lift(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    PanelState state = (PanelState) value;
    // The tags written here must match the ones read dispatches on: 1, 2 and 3.
    if(state instanceof PanelIdle) {
      buf.putInt(1);
      return;
    }
    if(state instanceof PanelBusy) {
      buf.putInt(2);
      return;
    }
    if(state instanceof AfterDuration) {
      buf.putInt(3);
      buf.putLong(((AfterDuration) state).millis);
      return;
    }
    Assert.fail();
  }

  @Override
  public final Object read(ByteBuffer buf) {
    // The tag decides the variant. A tag such as 0 or 4 reaches the RuntimeException below.
    int tag = buf.getInt();
    if(tag != 1) {
      if(tag != 2) {
        if(tag != 3) {
          throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
        // The millis long is read only after tag 3, mirroring write.
        return new AfterDuration(buf.getLong());
      }
      // Busy and idle come back as the shared INSTANCE objects instead of new objects.
      return PanelBusy.INSTANCE;
    }
    return PanelIdle.INSTANCE;
  }
}
