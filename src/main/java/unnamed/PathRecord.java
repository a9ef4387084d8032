package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class PathRecord {
    public String label;
    public List points;

    public PathRecord() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PathRecord)) {
            return false;
        }
        PathRecord that = (PathRecord) other;
        return Objects.equals(label, that.label)
                && Objects.equals(points, that.points);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, points);
    }
}
