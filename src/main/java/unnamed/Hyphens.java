package unnamed;

/**
 * Whether a paragraph hyphenates (a text saver restores it from an Integer).
 */
public final class Hyphens {
    public final int value;

    public Hyphens(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Hyphens && this.value == ((Hyphens) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
