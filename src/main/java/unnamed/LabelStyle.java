package unnamed;

/**
 * Text style of a theme's labels.
 */
public final class LabelStyle {
    public final TextStyle text;

    public LabelStyle(TextStyle text) {
        this.text = text;
    }
}
