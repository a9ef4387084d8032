/*
 * Decorates another TrackPositionMapper with a fixed offset. computeIndex adds the offset to the
 * delegate's result, and both resolve methods subtract it from the timestamp before delegating.
 * Timestamps before the offset never reach the delegate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OffsetDelegate implements TrackPositionMapper {
  public final TrackPositionMapper delegate;
  public final long offset;

  public OffsetDelegate(TrackPositionMapper delegate, long offset) {
    this.delegate = delegate;
    this.offset = offset;
  }

  @Override
  public boolean isReady() {
    return this.delegate.isReady();
  }

  @Override
  public long computeIndex(Segment track, Segment observer, Segment output) {
    return this.delegate.computeIndex(track, observer, output) + this.offset;
  }

  @Override
  public boolean equals(Object other) {
    // Equal only to another OffsetDelegate with the same offset and an equal delegate, the same
    // two fields hashCode combines.
    if (!(other instanceof OffsetDelegate)) return false;
    OffsetDelegate o = (OffsetDelegate) other;
    if (o.offset != this.offset) return false;
    return Intrinsics.areEqual(o.delegate, this.delegate);
  }

  @Override
  public int hashCode() {
    int hash = this.delegate.hashCode();
    hash = hash * 31 + Long.hashCode(this.offset);
    return hash;
  }

  @Override
  public Segment resolve(long timestampUs, Segment segment0, Segment trailingSegment, Segment delta) {
    // With offset 1000, timestamp 1500 asks the delegate about 500, while timestamp 800 returns
    // delta directly.
    if (timestampUs < this.offset) return delta;
    return this.delegate.resolve(timestampUs - this.offset, segment0, trailingSegment, delta);
  }

  @Override
  public Segment resolveAlt(long timestampUs, Segment segment0, Segment trailingSegment, Segment delta) {
    // Same shift as resolve, but the early return gives segment0 instead of delta.
    if (timestampUs < this.offset) return segment0;
    return this.delegate.resolveAlt(timestampUs - this.offset, segment0, trailingSegment, delta);
  }
}
