package unnamed;

/**
 * A paragraph's text direction, as a packed int (a text saver restores it).
 */
public final class TextDirectionValue {
    public final int value;

    public TextDirectionValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextDirectionValue && this.value == ((TextDirectionValue) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
