package unnamed;

/**
 * Resolves the font of a text style: its family, weight, style and synthesis.
 */
public interface FontResolver {
    LoadedFont resolveFont(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis);
}
