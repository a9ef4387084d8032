package unnamed;

/**
 * A shape: the outline it takes for a size (packed: width high, height low), layout direction and
 * density.
 */
public interface Alignment {
    Outline createOutline(long size, LayoutDirection dir, Density density);
}
