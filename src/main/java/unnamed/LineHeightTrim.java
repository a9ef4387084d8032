package unnamed;

/**
 * How line height is trimmed at the first and last line of a paragraph (a text saver restores it from an Integer).
 */
public final class LineHeightTrim {
    public final int value;

    public LineHeightTrim(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LineHeightTrim && this.value == ((LineHeightTrim) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
