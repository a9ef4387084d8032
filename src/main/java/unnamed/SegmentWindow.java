/*
 * Describes one segment with a source, start and end positions, duration, offset and four flags,
 * and checks the flag rules in its constructor. The two setters build changed copies through that
 * constructor, so every instance, new or copied, has passed the checks. equals compares every
 * field and hashCode mixes the same fields.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

/**
 * Immutable description of a segment: its source, positions and flags. The setters return a copy
 * with one position changed, or this instance if the position is unchanged.
 */
public final class SegmentWindow {

  public final KeyedItem source;
  public final long startPosition;
  public final long endPosition;
  public final long durationUs;
  public final long offsetUs;
  public final boolean isPlaceholder;
  public final boolean isAvailable;
  public final boolean isHidden;
  public final boolean isPinned;

  public SegmentWindow(
      KeyedItem source,
      long startPositionUs,
      long endPositionUs,
      long durationUs,
      long offsetUs,
      boolean isPlaceholder,
      boolean isAvailable,
      boolean isHidden,
      boolean isPinned) {
    // A pinned segment must be available; an unpinned one may be either.
    boolean isPinnedOrDynamic = !isPinned || isAvailable;
    Assertions.checkArgument(isPinnedOrDynamic);
    // Hidden also requires available; Assertions.checkArgument throws IllegalArgumentException
    // when given false.
    Assertions.checkArgument(!isHidden || isAvailable);
    // A placeholder carries none of the other flags.
    Assertions.checkArgument(!isPlaceholder || (!isAvailable && !isHidden && !isPinned));
    this.source = source;
    this.startPosition = startPositionUs;
    this.endPosition = endPositionUs;
    this.durationUs = durationUs;
    this.offsetUs = offsetUs;
    this.isPlaceholder = isPlaceholder;
    this.isAvailable = isAvailable;
    this.isHidden = isHidden;
    this.isPinned = isPinned;
  }

  public SegmentWindow setStartPosition(long startPositionMs) {
    // Returning this when nothing changes lets callers test with == whether a copy was made.
    if (startPositionMs == this.startPosition) {
      return this;
    } else {
      SegmentWindow window =
          new SegmentWindow(source, startPositionMs, endPosition, durationUs, offsetUs, isPlaceholder, isAvailable, isHidden, isPinned);
      return window;
    }
  }

  /**
   * Same rule as setStartPosition, applied to the end position.
   */
  public SegmentWindow setEndPosition(long endPositionMs) {
    if (endPositionMs == this.endPosition) {
      return this;
    } else {
      SegmentWindow window =
          new SegmentWindow(source, startPosition, endPositionMs, durationUs, offsetUs, isPlaceholder, isAvailable, isHidden, isPinned);
      return window;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || getClass() != obj.getClass()) {
      return false;
    } else {
      SegmentWindow other = (SegmentWindow) obj;
      boolean hasSameValue =
          startPosition == other.startPosition
              && this.endPosition == other.endPosition
              && durationUs == other.durationUs
              && offsetUs == other.offsetUs
              && isPlaceholder == other.isPlaceholder
              && isAvailable == other.isAvailable
              && isHidden == other.isHidden
              && isPinned == other.isPinned
              && source.equals(other.source);
      return hasSameValue;
    }
  }

  @Override
  public int hashCode() {
    int result = 17;
    // source must be non-null, as equals also calls a method on it.
    result = 31 * result + source.hashCode();
    // Each long is cast to int, keeping only its low 32 bits, so positions 5 and 4294967301 add
    // the same term.
    result = 31 * result + (int) startPosition;
    result = 31 * result + (int) this.endPosition;
    result = 31 * result + (int) durationUs;
    result = 31 * result + (int) offsetUs;
    result = 31 * result + (isPlaceholder ? 1 : 0);
    result = 31 * result + (isAvailable ? 1 : 0);
    result = 31 * result + (isHidden ? 1 : 0);
    result = 31 * result + (isPinned ? 1 : 0);
    return result;
  }
}
