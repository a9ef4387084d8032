package unnamed;

/**
 * A family of fonts text is drawn in: the system default, or one whose typeface is already loaded.
 */
public abstract class FontFamily {
}
