package unnamed;

/**
 * A text alignment code: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end.
 */
public final class TextAlignValue {
    public final int a;

    public TextAlignValue(int value) {
        this.a = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TextAlignValue && ((TextAlignValue) obj).a == this.a;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.a);
    }
}
