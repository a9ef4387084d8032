/*
 * Holds a font weight as a plain int with shared normal, medium and bold constants; equality and
 * hashing use only that int, so new FontWeight(700) equals BOLD.
 */
package unnamed;

/**
 * A font weight from 1 to 1000; 400 is normal and 700 bold. Weights compare by value.
 */
public final class FontWeight {
    public static final FontWeight NORMAL = new FontWeight(400);
    public static final FontWeight MEDIUM = new FontWeight(500);
    public static final FontWeight BOLD = new FontWeight(700);

    public final int value;

    public FontWeight(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FontWeight && ((FontWeight) other).value == value;
    }

    @Override
    public final int hashCode() {
        // The weight itself serves as the hash, so equal weights always hash alike.
        return value;
    }

    @Override
    public final String toString() {
        return "FontWeight(weight=" + value + ")";
    }
}
