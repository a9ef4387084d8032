package unnamed;

/**
 * Which of weight and style may be synthesized when the font lacks them (a bit mask).
 */
public final class FontSynthesisValue {
    public final int value;

    public FontSynthesisValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FontSynthesisValue && this.value == ((FontSynthesisValue) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
