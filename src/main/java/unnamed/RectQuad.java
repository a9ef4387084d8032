/*
 * Mutable value record of four Rect2 values, filled field by field after the empty constructor,
 * whose equality and hash both cover all four fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class RectQuad {
    public Rect2 first;
    public Rect2 second;
    public Rect2 third;
    public Rect2 fourth;

    public RectQuad() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RectQuad)) {
            return false;
        }
        RectQuad that = (RectQuad) other;
        // Two records with the same fields null match, since Objects.equals treats null as equal
        // to null.
        return Objects.equals(first, that.first)
                && Objects.equals(second, that.second)
                && Objects.equals(third, that.third)
                && Objects.equals(fourth, that.fourth);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third, fourth);
    }
}
