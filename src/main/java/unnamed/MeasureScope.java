package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Map;

/** The receiver of a measure policy: the density, and layout() that makes its result. */
public final class MeasureScope implements Density {
    public final float density;
    public final LayoutDirection layoutDirection;

    public MeasureScope(float density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public final float getDensity() {
        return density;
    }

    @Override
    public final float getFontScale() {
        return 1f;
    }

    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return new MeasureResult(width, height, alignmentLines, placementBlock);
    }
}
