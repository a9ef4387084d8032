/*
 * Mutable holder pairing a sequence number with a header and a scrubber, with field-by-field
 * equality and a matching hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NowPlayingUpdate {
  public long seq;

  public HeaderUpdate header;

  public PlaybackRange scrubber;

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NowPlayingUpdate)) return false;

    NowPlayingUpdate other = (NowPlayingUpdate) o;
    if (this.seq != other.seq) return false;
    if (!(Intrinsics.areEqual(this.header, other.header))) return false;
    if (!(Intrinsics.areEqual(this.scrubber, other.scrubber))) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // Standard 31-multiplier combination in which null fields count as 0, consistent with equals
    // treating two nulls as equal.
    int hash = Long.hashCode(this.seq);
    hash = hash * 31 + (this.header == null ? 0 : this.header.hashCode());
    hash = hash * 31 + (this.scrubber == null ? 0 : this.scrubber.hashCode());
    return hash;
  }

  @Override
  public final String toString() {
    // The label reads NowPlayingUpdateFfi, not the class name, and seq is printed through
    // Timestamp.format rather than as a raw number.
    return "NowPlayingUpdateFfi("
        + "seq=" + Timestamp.format(this.seq)
        + ", header=" + this.header
        + ", scrubber=" + this.scrubber
        + ")";
  }
}
