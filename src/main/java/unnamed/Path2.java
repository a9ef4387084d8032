package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * A drawing path over android.graphics.Path, with a RectF kept for the shapes added to it.
 */
public final class Path2 {
    public final Path path;
    public RectF rect;

    public Path2() {
        this(new Path());
    }

    public Path2(Path path) {
        this.path = path;
    }

    /**
     * Sets this path to first combined with second; operation 0 difference, 1 intersect, 2 union,
     * 3 xor, 4 reverse difference. False when the combination failed.
     */
    public boolean op(Path2 first, Path2 second, int operation) {
        Path.Op op = operation == 0 ? Path.Op.DIFFERENCE
                : operation == 1 ? Path.Op.INTERSECT
                : operation == 4 ? Path.Op.REVERSE_DIFFERENCE
                : operation == 3 ? Path.Op.XOR
                : Path.Op.UNION;
        return this.path.op(first.path, second.path, op);
    }

    /** The smallest rectangle holding every point of the path, control points included. */
    public FloatRect getBounds() {
        RectF bounds = new RectF();
        this.path.computeBounds(bounds, true);
        return new FloatRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /** Adds other's contours to target. */
    public static void addPath(Path2 target, Path2 other) {
        target.path.addPath(other.path);
    }

    /** Adds roundRect to target as a closed contour, each corner with its own x and y radius. */
    public static void addRoundRect(Path2 target, RoundRect roundRect) {
        float[] radii = new float[8];
        long[] corners = {roundRect.topLeftRadius, roundRect.topRightRadius, roundRect.bottomRightRadius, roundRect.bottomLeftRadius};
        for (int i = 0; i < 4; i++) {
            radii[i * 2] = Float.intBitsToFloat((int) (corners[i] >> 32));
            radii[i * 2 + 1] = Float.intBitsToFloat((int) corners[i]);
        }
        target.path.addRoundRect(new RectF(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom), radii, Path.Direction.CCW);
    }
}
