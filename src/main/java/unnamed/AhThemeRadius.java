package unnamed;

/**
 * A fixed token group of a theme: its values are constants, so the group has no fields.
 */
public final class AhThemeRadius {
}
