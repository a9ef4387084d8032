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
    public float outerLeft;
    public float outerTop;
    public float outerRight;
    public float outerBottom;

    /**
     * The four floats the converters read (left, top, right, bottom: RectConverter2 writes them back
     * from left to bottom); callers read them as edges or as origin and size.
     */
    public Rect2(float outerLeft, float outerTop, float outerRight, float outerBottom) {
        this.outerLeft = outerLeft;
        this.outerTop = outerTop;
        this.outerRight = outerRight;
        this.outerBottom = outerBottom;
        this.left = outerLeft;
        this.top = outerTop;
        this.right = outerRight;
        this.bottom = outerBottom;
        this.x = outerLeft;
        this.y = outerTop;
        this.width = outerRight - outerLeft;
        this.height = outerBottom - outerTop;
    }

    /** A copy with left, top and right given; bit i of keep set keeps edge i (left, top, right) of rect instead. The bottom is kept. */
    public static Rect2 copy(Rect2 rect, float left, float top, float right, int keep) {
        return new Rect2((keep & 1) != 0 ? rect.left : left, (keep & 2) != 0 ? rect.top : top, (keep & 4) != 0 ? rect.right : right, rect.bottom);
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
                && Objects.equals(height, that.height)
                && Objects.equals(outerLeft, that.outerLeft)
                && Objects.equals(outerTop, that.outerTop)
                && Objects.equals(outerRight, that.outerRight)
                && Objects.equals(outerBottom, that.outerBottom);
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, top, right, bottom, x, y, width, height, outerLeft, outerTop, outerRight, outerBottom);
    }
}
