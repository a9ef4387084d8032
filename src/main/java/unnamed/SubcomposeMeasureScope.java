package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

/**
 * The receiver of a subcompose layout's measure block: a measure scope that can also compose a
 * slot's content and hand back what it emitted to be measured.
 */
public final class SubcomposeMeasureScope implements LayoutFactory {
    public final SubcomposeLayoutState state;
    public final MeasureScope scope;

    public SubcomposeMeasureScope(SubcomposeLayoutState state, MeasureScope scope) {
        this.state = state;
        this.scope = scope;
    }

    /** Composes content into the slot slotId and gives the measurables of the nodes it emitted. */
    public final List<Transform> subcompose(Object slotId, Function2 content) {
        return state.subcompose(slotId, content);
    }

    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return scope.layout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final MeasureResult createFull(int width, int height, Map alignmentLines, Function1 extra, Function1 placementBlock) {
        return scope.createFull(width, height, alignmentLines, extra, placementBlock);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return scope.getLayoutDirection();
    }

    @Override
    public final boolean isRightToLeft() {
        return scope.isRightToLeft();
    }

    @Override
    public final float getDensity() {
        return scope.getDensity();
    }

    @Override
    public final float getFontScale() {
        return scope.getFontScale();
    }
}
