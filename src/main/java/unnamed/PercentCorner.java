package unnamed;

/** A corner sized as a percentage of the shape's shorter side (50 makes a pill). */
public final class PercentCorner implements CornerSize {
    public final float percent;

    public PercentCorner(float percent) {
        this.percent = percent;
    }

    @Override
    public float toPx(float shortSide, float density) {
        return shortSide * percent / 100.0f;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PercentCorner && Float.compare(percent, ((PercentCorner) other).percent) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(percent);
    }
}
