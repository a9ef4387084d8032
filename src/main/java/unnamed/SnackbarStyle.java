package unnamed;

/**
 * Snackbar (panel) style of a theme; the up-next rows take their artwork corner radius and title and
 * subtitle text styles from it.
 */
public final class SnackbarStyle {
    public final float radius;
    public final int actionFill;
    public final int background;
    public final TextStyle subtitleStyle;
    public final TextStyle titleStyle;

    public SnackbarStyle(float radius, int actionFill, int background, TextStyle subtitleStyle, TextStyle titleStyle) {
        this.radius = radius;
        this.actionFill = actionFill;
        this.background = background;
        this.subtitleStyle = subtitleStyle;
        this.titleStyle = titleStyle;
    }

    public static SnackbarStyle copy(SnackbarStyle style) {
        return new SnackbarStyle(style.radius, style.actionFill, style.background, style.subtitleStyle, style.titleStyle);
    }
}
