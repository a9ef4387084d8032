/*
 * Mutable triple of min, max and step doubles with value equality and a readable string form.
 */
package unnamed;

public final class SpeedRange {
    public double min;
    public double max;
    public double step;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpeedRange)) {
            return false;
        }
        SpeedRange other = (SpeedRange) o;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(min, other.min) != 0) {
            return false;
        }
        if (Double.compare(max, other.max) != 0) {
            return false;
        }
        return Double.compare(step, other.step) == 0;
    }

    @Override
    public final int hashCode() {
        int hash = Double.hashCode(min) * 31;
        hash = (Double.hashCode(max) + hash) * 31;
        return Double.hashCode(step) + hash;
    }

    @Override
    public final String toString() {
        return "SpeedRange(min=" + min + ", max=" + max + ", step=" + step + ")";
    }
}
