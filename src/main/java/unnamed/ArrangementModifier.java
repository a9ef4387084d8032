/*
 * Sizes the node from the content's own measured size rather than from the incoming minimum along
 * direction, so the content can be smaller or, when unbounded, larger than the node, and align
 * then positions it inside. Two instances are equal and hash alike when direction, unbounded and
 * align match; alignmentCallback is never compared.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Wraps the content along direction: the content measures at its own size there (the incoming
 * minimum is dropped, and the maximum too when unbounded), and the node, kept within the incoming
 * constraints, places it by align (a VerticalAlignment or a BiasAlignment).
 */
public final class ArrangementModifier extends LayoutNode implements MeasureModifier {
    public final Direction direction;
    public final boolean unbounded;
    public final Function2 alignmentCallback;
    public final Object align;

    public ArrangementModifier(Direction direction, boolean unbounded, Function2 alignmentCallback, Object align) {
        this.direction = direction;
        this.unbounded = unbounded;
        this.alignmentCallback = alignmentCallback;
        this.align = align;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Transform measurable, long constraints) {
        int minWidth = Constraints.minWidth(constraints);
        int maxWidth = Constraints.maxWidth(constraints);
        int minHeight = Constraints.minHeight(constraints);
        int maxHeight = Constraints.maxHeight(constraints);
        // Any direction but Vertical wraps the width and any but Horizontal wraps the height, so a
        // value that is neither wraps both.
        boolean horizontal = this.direction != Direction.Vertical;
        boolean vertical = this.direction != Direction.Horizontal;
        // For example, with incoming width 100..300 on a wrapped axis that is not unbounded, the
        // content is measured with width 0..300.
        MeasuredPlaceable placeable = measurable.createEntry(Constraints.of(horizontal ? 0 : minWidth,
                horizontal && this.unbounded ? Constraints.INFINITY : maxWidth, vertical ? 0 : minHeight,
                vertical && this.unbounded ? Constraints.INFINITY : maxHeight));
        // A content 50 wide under 100..300 gives a node 100 wide; a content 400 wide (possible
        // when unbounded) gives 300.
        int width = Math.max(minWidth, Math.min(maxWidth, placeable.width));
        int height = Math.max(minHeight, Math.min(maxHeight, placeable.height));
        int x = 0;
        int y = 0;
        if (this.align instanceof VerticalAlignment) {
            // Only the vertical offset is set here; x stays 0.
            y = ((VerticalAlignment) this.align).align(placeable.height, height);
        } else if (this.align instanceof BiasAlignment) {
            // Sizes are packed with width in the high 32 bits and height in the low 32; masking
            // the height keeps its sign from spilling into the width bits, and the offset comes
            // back packed the same way.
            long offset = ((BiasAlignment) this.align).map(((long) placeable.width << 32) | (placeable.height & 0xFFFFFFFFL),
                    ((long) width << 32) | (height & 0xFFFFFFFFL), scope.getLayoutDirection());
            x = (int) (offset >> 32);
            y = (int) offset;
        }
        return scope.layout(width, height, ContentAlignment.DEFAULT, new PlacementBlock(placeable, x, y, 0));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ArrangementModifier)) {
            return false;
        }
        ArrangementModifier that = (ArrangementModifier) other;
        return this.direction == that.direction && this.unbounded == that.unbounded && this.align.equals(that.align);
    }

    @Override
    public int hashCode() {
        return (this.direction.hashCode() * 31 + Boolean.hashCode(this.unbounded)) * 31 + this.align.hashCode();
    }
}
