package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Rect2 {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float x;
    public float y;
    public float width;
    public float height;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rect2)) {
            return false;
        }
        Rect2 that = (Rect2) other;
        return Objects.equals(left, that.left)
                && Objects.equals(top, that.top)
                && Objects.equals(right, that.right)
                && Objects.equals(bottom, that.bottom)
                && Objects.equals(x, that.x)
                && Objects.equals(y, that.y)
                && Objects.equals(width, that.width)
                && Objects.equals(height, that.height);
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, top, right, bottom, x, y, width, height);
    }
}
