package unnamed;

/**
 * Identifies either the width or the height dimension.
 */
public enum Dimension {
	/**
	 * Width is declared first, so its ordinal is 0 and Height's is 1.
	 */
	Width,
	Height
}
