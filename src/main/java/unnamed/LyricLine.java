package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class LyricLine {
    public String text;
    public Timestamp startMs;
    public Timestamp endMs;

    public LyricLine() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LyricLine)) {
            return false;
        }
        LyricLine that = (LyricLine) other;
        return Objects.equals(text, that.text)
                && Objects.equals(startMs, that.startMs)
                && Objects.equals(endMs, that.endMs);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, startMs, endMs);
    }
}
