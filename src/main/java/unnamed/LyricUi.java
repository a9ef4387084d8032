package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A lyric line, ready for the UI.
 *
 * @property startMs Start time of the line in milliseconds, or null.
 * @property endMs End time of the line in milliseconds, or null.
 */
public final class LyricUi {
    public final String text;
    public final Long startMs;
    public final Long endMs;

    public LyricUi(String text, Long startMs, Long endMs) {
        this.text = text;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LyricUi) {
                LyricUi lyricUi = (LyricUi) other;
                // text must be non-null because equals and hashCode call it directly. The
                // null-safe comparisons apply only to the times.
                if (this.text.equals(lyricUi.text) && Intrinsics.areEqual(this.startMs, lyricUi.startMs) && Intrinsics.areEqual(this.endMs, lyricUi.endMs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.text.hashCode() * 31;
        Long l = this.startMs;
        // The hash is (text * 31 + startMs) * 31 + endMs, with a null time counted as 0.
        int hashCode2 = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.endMs;
        return hashCode2 + (l2 != null ? l2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LyricUi(text=" + this.text + ", startMs=" + this.startMs + ", endMs=" + this.endMs + ")";
    }
}
