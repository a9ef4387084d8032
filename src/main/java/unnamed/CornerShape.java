/*
 * Describes a rounded rectangle by four CornerSize values, one per corner, in the order topStart,
 * topEnd, bottomEnd, bottomStart; two shapes are equal when each pair of corners is equal by the
 * corner's own equals, and the hash mixes the corners in that same order.
 */
package unnamed;

/** A rectangle with its four corners rounded by the given sizes (start, end, then the bottom pair). */
public final class CornerShape implements OutlineShape {
    /** Square corners. */
    public static final CornerShape NONE;

    static {
        // One zero-size corner serves all four corners, which gives NONE its square corners.
        FixedCornerSize square = new FixedCornerSize(0.0f);
        NONE = new CornerShape(square, square, square, square);
    }

    public final CornerSize topStart;
    public final CornerSize topEnd;
    public final CornerSize bottomEnd;
    public final CornerSize bottomStart;

    public CornerShape(CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd, CornerSize bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument or one of another class fails this check and gives false.
        if (!(other instanceof CornerShape)) {
            return false;
        }
        CornerShape shape = (CornerShape) other;
        return topStart.equals(shape.topStart) && topEnd.equals(shape.topEnd)
                && bottomEnd.equals(shape.bottomEnd) && bottomStart.equals(shape.bottomStart);
    }

    @Override
    public int hashCode() {
        return ((topStart.hashCode() * 31 + topEnd.hashCode()) * 31 + bottomEnd.hashCode()) * 31 + bottomStart.hashCode();
    }
}
