package unnamed;

import java.util.Objects;

/**
 * A Now Playing box in dp: its packed size (width in the high 32 bits, height in the low 32 bits,
 * as raw float bits), the content rect relative to the box's top-left, the content's shape and its
 * background (null draws none).
 */
public final class PayloadB {
    public final long size;
    public final FloatRect contentRect;
    public final CornerShape shape;
    public final Color background;

    public PayloadB(long size, FloatRect contentRect, CornerShape shape, Color background) {
        this.size = size;
        this.contentRect = contentRect;
        this.shape = shape;
        this.background = background;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PayloadB)) {
            return false;
        }
        PayloadB that = (PayloadB) other;
        return this.size == that.size && Objects.equals(this.contentRect, that.contentRect)
                && Objects.equals(this.shape, that.shape) && Objects.equals(this.background, that.background);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.size, this.contentRect, this.shape, this.background);
    }
}
