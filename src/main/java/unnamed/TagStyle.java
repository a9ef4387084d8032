/*
 * Holds the padding, the two text styles and the int values a theme gives tags, all final and set
 * once. copy is the way to vary one field.
 */
package unnamed;

/**
 * Tag style of a theme.
 */
public final class TagStyle {
    public final float padding;
    public final int outline;
    public final TextStyle text;
    public final TextStyle selectedText;
    public final int selected;
    public final int fill;

    public TagStyle(float padding, int outline, TextStyle text, TextStyle selectedText, int selected, int fill) {
        this.padding = padding;
        this.outline = outline;
        this.text = text;
        this.selectedText = selectedText;
        this.selected = selected;
        this.fill = fill;
    }

    /**
     * Returns a new style that keeps every field of style but padding; e.g. copy(s, 8f) differs
     * from s only in padding, and s itself stays as it was.
     */
    public static TagStyle copy(TagStyle style, float padding) {
        return new TagStyle(padding, style.outline, style.text, style.selectedText, style.selected, style.fill);
    }
}
