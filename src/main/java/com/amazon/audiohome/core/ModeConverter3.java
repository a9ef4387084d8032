/*
 * Serializes ModeSettings as a fixed 10 bytes: the mode and orientation as 1-based ordinal ints,
 * then the enabled and visible flags as one byte each. read decodes in the same order, and an
 * out-of-range enum code on either int goes to Assert.fail before any later bytes are read.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.nio.ByteBuffer;
import java.util.Objects;
import unnamed.Mode;
import unnamed.ModeSettings;
import unnamed.Orientation;

@SuppressWarnings("ConstantConditions")
public final class ModeConverter3 implements FfiConverterChecked<ModeSettings> {
  public static final ModeConverter3 INSTANCE = new ModeConverter3();

  @Override
  public long allocationSize(ModeSettings value) {
    Objects.requireNonNull(value);
    return 0 + 4 + 4 + 1 + 1;
  }

  @Override
  public void write(ModeSettings value, ByteBuffer buf) {
    Objects.requireNonNull(value);
    // Writing ordinal + 1 keeps 0 out of the valid codes, so a zero read back falls outside the
    // array and is rejected.
    buf.putInt(value.mode.ordinal() + 1);
    buf.putInt(value.orientation.ordinal() + 1);
    buf.put(value.enabled ? (byte) 1 : (byte) 0);
    buf.put(value.visible ? (byte) 1 : (byte) 0);
  }

  @Override
  public ModeSettings read(ByteBuffer buf) {
    Mode mode;
    try {
      // Example: a code of 0 becomes index -1, which throws IndexOutOfBoundsException and takes
      // the failure path.
      mode = Mode.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assert.fail("invalid enum value, something is very wrong!!", e);
      return null;
    }
    Orientation orientation;
    try {
      orientation = Orientation.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assert.fail("invalid enum value, something is very wrong!!", e);
      return null;
    }
    // Any nonzero byte reads as true; the enabled flag always comes before the visible flag.
    boolean enabled = buf.get() != 0;
    boolean visible = buf.get() != 0;
    ModeSettings settings = new ModeSettings();
    settings.mode = mode;
    settings.orientation = orientation;
    settings.enabled = enabled;
    settings.visible = visible;
    return settings;
  }
}
