/*
 * Immutable value holding the display strings, the track index and an optional length in
 * milliseconds for one up-next row. equals, hashCode and toString each cover all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * One row of the up-next queue.
 */
public final class UpNextRow {
    public final String title;
    public final String subtitle;
    public final String artwork;
    public final String duration;
    public final long trackIndex;
    public final Long durationMs;

    public UpNextRow(String title, String subtitle, String artwork, String duration, long trackIndex, Long durationMs) {
        // title, subtitle and artwork are required: getClass() throws NullPointerException on
        // null. duration and durationMs may be null.
        title.getClass();
        subtitle.getClass();
        artwork.getClass();
        this.title = title;
        this.subtitle = subtitle;
        this.artwork = artwork;
        this.duration = duration;
        this.trackIndex = trackIndex;
        this.durationMs = durationMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpNextRow) {
                UpNextRow upNextRow = (UpNextRow) other;
                // Intrinsics.areEqual is null-safe, which duration and durationMs need. trackIndex
                // is a primitive, so it is compared with ==.
                if (Intrinsics.areEqual(this.title, upNextRow.title) && Intrinsics.areEqual(this.subtitle, upNextRow.subtitle) && Intrinsics.areEqual(this.artwork, upNextRow.artwork) && Intrinsics.areEqual(this.duration, upNextRow.duration) && this.trackIndex == upNextRow.trackIndex && Intrinsics.areEqual(this.durationMs, upNextRow.durationMs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, each step adding the next field's hash to the
        // running value times 31. durationMs is added last, with null counting as 0.
        int m = CommonUtils.hashLong(UniffiHelpers.hashCombineString(UniffiHelpers.hashCombineString(UniffiHelpers.hashCombineString(this.title.hashCode() * 31, 31, this.subtitle), 31, this.artwork), 31, this.duration), 31, this.trackIndex);
        Long l = this.durationMs;
        // Equal rows give equal hashes because every field used here is also compared in equals.
        return m + (l == null ? 0 : l.hashCode());
    }

    @Override
    public String toString() {
        // The helper calls write the fields in declaration order. trackIndex and durationMs are
        // appended directly, and a null durationMs prints as null.
        StringBuilder append = UniffiHelpers.newConcatBuilder("UpNextRow(title=", this.title, ", subtitle=", this.subtitle, ", artwork=");
        UniffiHelpers.appendStrings(append, this.artwork, ", duration=", this.duration, ", trackIndex=");
        append.append(this.trackIndex);
        append.append(", durationMs=");
        append.append(this.durationMs);
        append.append(")");
        return append.toString();
    }
}
