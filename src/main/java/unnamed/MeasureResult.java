package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Map;

/** A measured size and the block that places the children (run with a PlacementScope). */
public final class MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Function1 placementBlock;
    /** The density of the scope that measured it, for the placement's dp offsets. */
    public float density = 1f;

    public MeasureResult(int width, int height, Map alignmentLines, Function1 placementBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;
    }

    public final void placeChildren() {
        placementBlock.invoke(new PlacementScope(density));
    }
}
