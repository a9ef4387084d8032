package unnamed;

/**
 * Text field styles of a theme: entered text and its label.
 */
public final class InputStyle {
    public final TextStyle text;
    public final TextStyle label;

    public InputStyle(TextStyle text, TextStyle label) {
        this.text = text;
        this.label = label;
    }
}
