package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Map;

/** The receiver of a measure policy: the density, and layout() that makes its result. */
public final class MeasureScope implements LayoutFactory {
    public final float density;
    public final LayoutDirection layoutDirection;

    public MeasureScope(float density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public final boolean isRightToLeft() {
        return layoutDirection == LayoutDirection.Rtl;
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
        MeasureResult result = new MeasureResult(width, height, alignmentLines, placementBlock);
        result.density = density;
        return result;
    }

    /** As layout(); the rulers block (extra) has no place in this runtime and goes unused. */
    @Override
    public final MeasureResult createFull(int width, int height, Map alignmentLines, Function1 extra, Function1 placementBlock) {
        return layout(width, height, alignmentLines, placementBlock);
    }
}
