package unnamed;

public final class DoubleValue extends ObjectUtils {
    public final double v1;

    public DoubleValue(double d) {
        this.v1 = d;
    }

    @Override
    public final String toString() {
        double d = this.v1;
        return "Double(v1=" + d + ")";
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.v1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DoubleValue)) return false;
        DoubleValue doubleValue = (DoubleValue) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode.
        return Double.compare(this.v1, doubleValue.v1) == 0;
    }
}
