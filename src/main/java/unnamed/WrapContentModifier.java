package unnamed;

/**
 * Measures the content at its own size, free of the incoming constraints (wrapContentSize with
 * unbounded), and places it in them by alignment; the node keeps the incoming size where the
 * content is smaller or larger.
 */
public final class WrapContentModifier extends LayoutNode implements MeasureModifier {
    public final BiasAlignment alignment;

    public WrapContentModifier(BiasAlignment alignment) {
        this.alignment = alignment;
    }

    public static Modifier wrapContentSize(Modifier modifier, BiasAlignment alignment) {
        return modifier.then(new WrapContentModifier(alignment));
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Transform measurable, long constraints) {
        MeasuredPlaceable placeable = measurable.createEntry(Constraints.of(0, Constraints.INFINITY, 0, Constraints.INFINITY));
        int width = Math.max(Constraints.minWidth(constraints), Math.min(Constraints.maxWidth(constraints), placeable.width));
        int height = Math.max(Constraints.minHeight(constraints), Math.min(Constraints.maxHeight(constraints), placeable.height));
        long position = alignment.map((long) placeable.width << 32 | placeable.height & 0xFFFFFFFFL,
                (long) width << 32 | height & 0xFFFFFFFFL, scope.getLayoutDirection());
        return scope.layout(width, height, ContentAlignment.DEFAULT, new PlacementBlock(placeable, (int) (position >> 32), (int) position, 0));
    }
}
