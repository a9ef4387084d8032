/*
 * Serializes a FlagState to and from a fixed 6-byte layout: two flag bytes followed by a 4-byte
 * float. write and read must keep the same field order, and allocationSize reports the fixed
 * width.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.FlagState;

public final class FlagStateConverter implements FfiConverterChecked, FfiConverter {
   public static final FlagStateConverter INSTANCE = new FlagStateConverter();

   @Override
   public Object liftChecked(RustBuffer.ByValue value) {
      return (FlagState)FfiConverterChecked.super.liftChecked(value);
   }

   @Override
   public long allocationSize(Object value) {
      ((FlagState)value).getClass();
      // 1 byte for enabled, 1 byte for active and a 4-byte float for level make 6; the getClass
      // call above throws NullPointerException for a null value.
      return 6L;
   }

   @Override
   public Object lift(RustBuffer.ByValue value) {
      return (FlagState)FfiConverterChecked.super.lift(value);
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      FlagState state = (FlagState)value;
      state.getClass();
      buffer.put(state.enabled ? (byte)1 : (byte)0);
      buffer.put(state.active ? (byte)1 : (byte)0);
      buffer.putFloat(state.level);
   }

   @Override
   public Object read(ByteBuffer buffer) {
      boolean enabled = buffer.get() != 0;
      boolean active = buffer.get() != 0;
      float level = buffer.getFloat();
      FlagState state = new FlagState();
      state.enabled = enabled;
      state.active = active;
      state.level = level;
      return state;
   }
}
