/*
 * Corner shapes that use one corner size for all four corners: DEFAULT uses 50 percent, fromRadius
 * a fixed radius.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final CornerShape DEFAULT;

    static {
        PercentCorner corner = new PercentCorner(50.0f);
        DEFAULT = new CornerShape(corner, corner, corner, corner);
    }

    public static final CornerShape fromRadius(float radius) {
        FixedCornerSize corner = new FixedCornerSize(radius);
        return new CornerShape(corner, corner, corner, corner);
    }
}
