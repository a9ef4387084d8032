package unnamed;

/** A text token: size, line height, weight and a flag. No code reads them yet. */
public final class TextStyleData {
    public TextStyleData(float size, float lineHeight, int weight, boolean flag) {
    }
}
