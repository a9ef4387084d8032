package unnamed;

/**
 * The axes a size modifier acts on: the height, the width, or both.
 */
public enum Direction {
    Vertical,
    Horizontal,
    Both
}
