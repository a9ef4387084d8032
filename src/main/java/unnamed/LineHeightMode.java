package unnamed;

/**
 * Whether line height is fixed or may grow with the content (a text saver restores it from an Integer).
 */
public final class LineHeightMode {
    public final int value;

    public LineHeightMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LineHeightMode && this.value == ((LineHeightMode) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
