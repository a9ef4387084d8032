/*
 * Immutable wrapper around one double, with equality based on its value.
 */
package unnamed;

public final class DoubleValue {
    public final double value;

    public DoubleValue(double d) {
        this.value = d;
    }

    @Override
    public final String toString() {
        double d = this.value;
        // A value of 1.5 prints as Double(value=1.5).
        return "Double(value=" + d + ")";
    }

    @Override
    public final int hashCode() {
        // Double.hashCode matches the Double.compare test in equals: NaN equals NaN and has one
        // hash, while 0.0 and -0.0 differ in both.
        return Double.hashCode(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DoubleValue)) return false;
        DoubleValue doubleValue = (DoubleValue) obj;
        return Double.compare(this.value, doubleValue.value) == 0;
    }
}
