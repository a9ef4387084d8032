package unnamed;

/**
 * Tab label styles of a theme: selected, focused and idle.
 */
public final class TabStyle {
    public final TextStyle primaryText;
    public final TextStyle secondaryText;
    public final TextStyle tertiaryText;
    /** Motion curve of the selected tab's indicator. */
    public final Elevation indicator = new Elevation(0.4f, 0f, 0.2f);

    public TabStyle(TextStyle primaryText, TextStyle secondaryText, TextStyle tertiaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public static TabStyle copy(TabStyle style, TextStyle primaryText, TextStyle secondaryText, TextStyle tertiaryText) {
        return new TabStyle(primaryText, secondaryText, tertiaryText);
    }
}
