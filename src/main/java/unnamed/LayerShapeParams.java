package unnamed;

/**
 * The shape values a layer block sets (ActionRunner case 14): the shape, whether the layer clips to
 * it, and the size, layout direction and density its outline is made for; result holds that outline.
 */
public final class LayerShapeParams {
    public Alignment type;
    public boolean clipped;
    public long size;
    public LayoutDirection layoutDirection;
    public Density density;
    public Outline result;
}
