package unnamed;

/**
 * A packed Compose color held as an object, so a tint can be absent (null) and be compared by
 * value when the color resolver is remembered.
 */
public final class BoxedColor {
    public final long value;

    public BoxedColor(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof BoxedColor && ((BoxedColor) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "BoxedColor(value=" + this.value + ")";
    }
}
