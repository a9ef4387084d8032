/*
 * A plain value record of a label, a point and its text, with equality and hashing over all four
 * fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class LabeledPoint {
    public String label;
    public double x;
    public double y;
    public String text;

    public LabeledPoint() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LabeledPoint)) {
            return false;
        }
        LabeledPoint that = (LabeledPoint) other;
        // Objects.equals boxes x and y and compares them with Double.equals, so NaN equals NaN
        // while 0.0 and -0.0 differ, unlike ==.
        return Objects.equals(label, that.label)
                && Objects.equals(x, that.x)
                && Objects.equals(y, that.y)
                && Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        // Uses the fields equals compares, so equal points hash alike.
        return Objects.hash(label, x, y, text);
    }
}
