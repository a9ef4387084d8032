/*
 * A layout modifier node that measures its child with the incoming constraints unchanged and
 * reports the child's own width and height as its size. It places the child through a MeasureBlock
 * that holds this node and the measured result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SizedLayoutNode extends LayoutNode implements MeasureModifier {
    public boolean enabled;
    public Function1 registry;

    @Override
    public final MeasureResult measure(MeasureScope registry, Transform placeable, long constraints) {
        MeasuredPlaceable measured = placeable.createEntry(constraints);
        int width = measured.width;
        int height = measured.height;
        MeasureBlock block = new MeasureBlock(0, this, measured);
        return registry.layout(width, height, ContentAlignment.DEFAULT, block);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }
}
