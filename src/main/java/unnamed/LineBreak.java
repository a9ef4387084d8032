package unnamed;

/**
 * A paragraph's line-break strategy, strictness and word-break flags packed in one int.
 */
public final class LineBreak {
    public final int value;

    public LineBreak(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LineBreak && this.value == ((LineBreak) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
