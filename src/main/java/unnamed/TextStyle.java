package unnamed;

/**
 * A text style token of the app's themes: font size in sp, line height as a multiple of the size,
 * and font weight (100-900).
 */
public final class TextStyle {
    public final float fontSize;
    public final float lineHeight;
    public final int fontWeight;

    public TextStyle(float fontSize, float lineHeight, int fontWeight) {
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.fontWeight = fontWeight;
    }

    /** Copy with a new size and line height; the weight is kept. */
    public static TextStyle copy(TextStyle style, float fontSize, float lineHeight, int mask) {
        return new TextStyle(fontSize, lineHeight, style.fontWeight);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextStyle)) {
            return false;
        }
        TextStyle style = (TextStyle) other;
        return Float.compare(fontSize, style.fontSize) == 0 && Float.compare(lineHeight, style.lineHeight) == 0
                && fontWeight == style.fontWeight;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(fontSize) * 31 + Float.hashCode(lineHeight)) * 31 + fontWeight;
    }

    @Override
    public String toString() {
        return "TextStyle(fontSize=" + fontSize + ", lineHeight=" + lineHeight + ", fontWeight=" + fontWeight + ")";
    }
}
