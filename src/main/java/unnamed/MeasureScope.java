package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Map;

/** The receiver of a measure policy: the density, and layout() that makes its result. */
public final class MeasureScope {
    public final float density;

    public MeasureScope(float density) {
        this.density = density;
    }

    public final int roundToPx(float dp) {
        return Math.round(dp * density);
    }

    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return new MeasureResult(width, height, alignmentLines, placementBlock);
    }
}
