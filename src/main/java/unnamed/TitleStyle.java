package unnamed;

/**
 * Title text styles of a theme.
 */
public final class TitleStyle {
    public final TextStyle primary;
    public final TextStyle secondary;

    public TitleStyle(TextStyle primary, TextStyle secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
