package unnamed;

/**
 * How glyph positions move when text animates (a text saver restores it from an Integer).
 */
public final class TextMotionLinearity {
    public final int value;

    public TextMotionLinearity(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextMotionLinearity && this.value == ((TextMotionLinearity) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
