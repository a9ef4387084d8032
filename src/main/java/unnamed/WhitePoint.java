/*
 * Chromaticity coordinates of a white point, with a conversion to XYZ scaled so that Y is 1.
 */
package unnamed;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float[] toXyz() {
        float f = this.x;
        float f2 = this.y;
        // The result is x/y, 1 and (1 - x - y)/y; for example x 0.25 and y 0.5 give 0.5, 1 and
        // 0.5. A y of 0 yields Infinity or NaN, not an exception.
        return new float[]{f / f2, 1.0f, ((1.0f - f) - f2) / f2};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WhitePoint) {
            WhitePoint whitePoint = (WhitePoint) obj;
            // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f,
            // matching Float.hashCode.
            return Float.compare(this.x, whitePoint.x) == 0 && Float.compare(this.y, whitePoint.y) == 0;
        }
        return false;
    }

    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    public final String toString() {
        return "WhitePoint(x=" + this.x + ", y=" + this.y + ')';
    }
}
