/*
 * Immutable value for one arc path step, holding two ellipse radii, theta, the isMoreThanHalf and
 * isPositiveArc flags and an arcStart point, with value-based equals, hashCode and toString. The
 * seven fields are final and set once in the constructor, so equal instances stay equal and hash
 * alike for their whole lifetime.
 */
package unnamed;

public final class ArcTo extends pg2 {
    public final float horizontalEllipseRadius;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float theta;
    public final float arcStartX;
    public final float arcStartY;
    public final float verticalEllipseRadius;

    public ArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    /**
     * Floats are compared with Float.compare rather than ==, so two NaN values count as equal and
     * 0.0f and -0.0f count as different, which matches what Float.hashCode gives.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArcTo)) {
            return false;
        }
        ArcTo other = (ArcTo) obj;
        if (Float.compare(this.horizontalEllipseRadius, other.horizontalEllipseRadius) != 0) {
            return false;
        }
        if (Float.compare(this.verticalEllipseRadius, other.verticalEllipseRadius) != 0) {
            return false;
        }
        if (Float.compare(this.theta, other.theta) != 0) {
            return false;
        }
        if (this.isMoreThanHalf != other.isMoreThanHalf) {
            return false;
        }
        if (this.isPositiveArc != other.isPositiveArc) {
            return false;
        }
        if (Float.compare(this.arcStartX, other.arcStartX) != 0) {
            return false;
        }
        if (Float.compare(this.arcStartY, other.arcStartY) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Threads a running hash through CommonUtils helpers with 31 passed at each step, seeded by
     * horizontalEllipseRadius's hash times 31 and finished by adding arcStartY's hash; it covers
     * the same seven fields that equals checks.
     */
    public int hashCode() {
        return Float.hashCode(this.arcStartY) + CommonUtils.hashFloat(this.arcStartX, CommonUtils.hashBoolean(CommonUtils.hashBoolean(CommonUtils.hashFloat(this.theta, CommonUtils.hashFloat(this.verticalEllipseRadius, Float.hashCode(this.horizontalEllipseRadius) * 31, 31), 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc), 31);
    }

    public String toString() {
        return "ArcTo(horizontalEllipseRadius=" + this.horizontalEllipseRadius + ", verticalEllipseRadius=" + this.verticalEllipseRadius + ", theta=" + this.theta + ", isMoreThanHalf=" + this.isMoreThanHalf + ", isPositiveArc=" + this.isPositiveArc + ", arcStartX=" + this.arcStartX + ", arcStartY=" + this.arcStartY + ")";
    }
}
