package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class LabeledPath {
    public String label;
    public ArrayList<LabeledPoint> points;

    public LabeledPath() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LabeledPath)) {
            return false;
        }
        LabeledPath that = (LabeledPath) other;
        return Objects.equals(label, that.label)
                && Objects.equals(points, that.points);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, points);
    }
}
