package unnamed;

/** A corner of a fixed size in pixels. */
public final class PxCorner implements CornerSize {
    public final float size;

    public PxCorner(float size) {
        this.size = size;
    }

    @Override
    public float toPx(float shortSide, float density) {
        return size;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PxCorner && Float.compare(size, ((PxCorner) other).size) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(size);
    }
}
