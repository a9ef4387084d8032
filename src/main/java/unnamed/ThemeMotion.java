/*
 * Holds four Elevation values, one each for standard, enter, exit and emphasized motion, fixed at
 * construction.
 */
package unnamed;

/**
 * Motion curves of a theme.
 */
public final class ThemeMotion {
    public final Elevation standard;
    public final Elevation enter;
    public final Elevation exit;
    public final Elevation emphasized;

    public ThemeMotion(Elevation standard, Elevation enter, Elevation exit, Elevation emphasized) {
        this.standard = standard;
        this.enter = enter;
        this.exit = exit;
        this.emphasized = emphasized;
    }
}
