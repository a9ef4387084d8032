/*
 * Holds a mutable position-and-opacity pair with value equality: equals compares both floats
 * through Float.compare, and hashCode mixes them as hash(at) * 31 + hash(opacity).
 */
package unnamed;

public final class BandStop {
    public float at = 0.0f;
    public float opacity = 0.0f;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BandStop)) {
            return false;
        }
        BandStop bandStop = (BandStop) obj;
        // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches
        // Float.hashCode.
        return Float.compare(this.at, bandStop.at) == 0 && Float.compare(this.opacity, bandStop.opacity) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.opacity) + (Float.hashCode(this.at) * 31);
    }

    public final String toString() {
        return "BandStop(at=" + this.at + ", opacity=" + this.opacity + ')';
    }
}
