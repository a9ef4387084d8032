package unnamed;

public abstract class ShapeDefaults {
    public static final RoundedShape DEFAULT;

    static {
        // A 50 percent radius on every corner gives a fully rounded shape.
        PercentCorner corner = new PercentCorner(50.0f);
        DEFAULT = new RoundedShape(corner, corner, corner, corner);
    }

    /**
     * The same fixed radius on all four corners.
     */
    public static final RoundedShape fromRadius(float radius) {
        FixedCorner corner = new FixedCorner(radius);
        return new RoundedShape(corner, corner, corner, corner);
    }
}
