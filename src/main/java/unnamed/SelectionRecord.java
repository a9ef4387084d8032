package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it:
 * what a session selection leaves, an optional label, the optional now-playing and whether the
 * selection is active.
 */
public final class SelectionRecord {
    public String label;
    public NowPlaying nowPlaying;
    public boolean active;

    public SelectionRecord() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionRecord)) {
            return false;
        }
        SelectionRecord that = (SelectionRecord) other;
        return Objects.equals(label, that.label) && Objects.equals(nowPlaying, that.nowPlaying) && active == that.active;
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, nowPlaying, active);
    }

    @Override
    public String toString() {
        return "SelectionRecord(label=" + label + ", nowPlaying=" + nowPlaying + ", active=" + active + ")";
    }
}
