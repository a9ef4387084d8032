package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * One lyric line of a lyrics tab: its text and its start and end in ms (null when the line is not timed).
 */
public final class LyricLineUi {
    public final String text;
    public final Long startMs;
    public final Long endMs;

    public LyricLineUi(String text, Long startMs, Long endMs) {
        this.text = text;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LyricLineUi)) {
            return false;
        }
        LyricLineUi other = (LyricLineUi) obj;
        return Intrinsics.areEqual(this.text, other.text)
                && Intrinsics.areEqual(this.startMs, other.startMs)
                && Intrinsics.areEqual(this.endMs, other.endMs);
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = result * 31 + (this.text == null ? 0 : this.text.hashCode());
        result = result * 31 + (this.startMs == null ? 0 : this.startMs.hashCode());
        result = result * 31 + (this.endMs == null ? 0 : this.endMs.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "LyricLineUi(text=" + this.text + ", startMs=" + this.startMs + ", endMs=" + this.endMs + ")";
    }
}
