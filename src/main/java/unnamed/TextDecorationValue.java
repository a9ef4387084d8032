/*
 * Wraps an int bit mask with value equality: two values are equal exactly when their masks match,
 * and the hash is the mask's own Integer hash.
 */
package unnamed;

/**
 * Underline and line-through as a bit mask.
 */
public final class TextDecorationValue {
    public final int mask;

    public TextDecorationValue(int mask) {
        this.mask = mask;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextDecorationValue && this.mask == ((TextDecorationValue) other).mask;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.mask);
    }
}
