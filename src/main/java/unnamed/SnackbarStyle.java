package unnamed;

/**
 * Snackbar (panel) style of a theme.
 */
public final class SnackbarStyle {
    public final float padding;
    public final int actionFill;
    public final int background;
    public final TextStyle message;
    public final TextStyle action;

    public SnackbarStyle(float padding, int actionFill, int background, TextStyle message, TextStyle action) {
        this.padding = padding;
        this.actionFill = actionFill;
        this.background = background;
        this.message = message;
        this.action = action;
    }

    public static SnackbarStyle copy(SnackbarStyle style) {
        return new SnackbarStyle(style.padding, style.actionFill, style.background, style.message, style.action);
    }
}
