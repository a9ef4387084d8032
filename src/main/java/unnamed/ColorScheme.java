package unnamed;

/**
 * A button's colours for one variant and tone: fill and label (the token paths
 * "button.<variant>.<tone>.fill" and ".label"), and a third, outline colour. Null where the
 * variant has none. No code reads them yet, so only the constructor the token tables call exists.
 */
public final class ColorScheme {
    public ColorScheme(Long fill, Long label, Long outline) {
    }
}
