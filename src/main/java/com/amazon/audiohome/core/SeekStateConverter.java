/*
 * Serializes a SeekState as a fixed 38-byte record: two boolean bytes, a float, three longs and
 * two more floats. It reads the fields back in the same order.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.SeekState;

public final class SeekStateConverter implements FfiConverterChecked {
   public static final SeekStateConverter INSTANCE = new SeekStateConverter();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object value) {
      ((SeekState)value).getClass();
      // 20 + 18 = 38: 2 bytes of flags, 4 for volume, 24 for the three longs, and 8 for speed and
      // pitch.
      long size = 20L;
      size += 18L;
      return size;
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      SeekState state = (SeekState)value;
      state.getClass();
      // Each boolean becomes one byte, 1 for true and 0 for false.
      buf.put((byte)(state.paused ? 1 : 0));
      buf.put((byte)(state.muted ? 1 : 0));
      buf.putFloat(state.volume);
      buf.putLong(state.positionMs);
      buf.putLong(state.durationMs);
      buf.putLong(state.bufferedMs);
      buf.putFloat(state.speed);
      buf.putFloat(state.pitch);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      // Any non-zero byte decodes as true.
      boolean paused = buf.get() != 0;
      boolean muted = buf.get() != 0;
      float volume = buf.getFloat();
      // The field order here must match write exactly. positionMs, durationMs and bufferedMs are
      // all 8-byte longs, so swapping them would not change any sizes but would silently mix up
      // the values.
      long positionMs = buf.getLong();
      long durationMs = buf.getLong();
      long bufferedMs = buf.getLong();
      float speed = buf.getFloat();
      float pitch = buf.getFloat();
      SeekState state = new SeekState();
      state.paused = paused;
      state.muted = muted;
      state.volume = volume;
      state.positionMs = positionMs;
      state.durationMs = durationMs;
      state.bufferedMs = bufferedMs;
      state.speed = speed;
      state.pitch = pitch;
      return state;
   }
}
