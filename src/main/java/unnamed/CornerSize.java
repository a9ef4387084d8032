package unnamed;

/** The size of one rounded corner, worked out against the shape's shorter side. */
public interface CornerSize {
    float toPx(float shortSide, float density);
}
