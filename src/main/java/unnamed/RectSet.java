/*
 * Mutable value record of one CircleShape and eight Rect2 values, filled field by field after the
 * empty constructor; equality and hashing cover all nine fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class RectSet {
    public CircleShape circle;
    public Rect2 rect1;
    public Rect2 rect2;
    public Rect2 rect3;
    public Rect2 rect4;
    public Rect2 rect5;
    public Rect2 rect6;
    public Rect2 rect7;
    public Rect2 rect8;

    public RectSet() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RectSet)) {
            return false;
        }
        RectSet that = (RectSet) other;
        // Short-circuits at the first differing field, the circle first; null fields match only
        // null.
        return Objects.equals(circle, that.circle)
                && Objects.equals(rect1, that.rect1)
                && Objects.equals(rect2, that.rect2)
                && Objects.equals(rect3, that.rect3)
                && Objects.equals(rect4, that.rect4)
                && Objects.equals(rect5, that.rect5)
                && Objects.equals(rect6, that.rect6)
                && Objects.equals(rect7, that.rect7)
                && Objects.equals(rect8, that.rect8);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields equals compares, so equal records hash alike; editing a
        // field afterwards changes the hash.
        return Objects.hash(circle, rect1, rect2, rect3, rect4, rect5, rect6, rect7, rect8);
    }
}
