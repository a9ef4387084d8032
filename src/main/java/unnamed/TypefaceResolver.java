package unnamed;

/**
 * The owner of the font-family check (whether a family resolves to a typeface of its own).
 */
public final class TypefaceResolver {
}
