package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The focus properties a modifier sets on its node. onExit gives the handler that runs with a
 * FocusExitScope when focus is about to leave the node.
 */
public final class FocusPropertiesScope implements ShapeTarget {
    public Function1 exitHandler;
    /** Whether the node can take focus (false keeps hidden content out of focus moves). */
    public boolean canFocus = true;
    /** The shapes a paged list's entry takes: leading, trailing, while loading, once complete. */
    public CornerShape first;
    public CornerShape last;
    public CornerShape loading;
    public CornerShape complete;

    @Override
    public final void applyFirst(CornerShape shape) {
        this.first = shape;
    }

    @Override
    public final void applyLast(CornerShape shape) {
        this.last = shape;
    }

    @Override
    public final void applyLoading(CornerShape shape) {
        this.loading = shape;
    }

    @Override
    public final void applyComplete(CornerShape shape) {
        this.complete = shape;
    }

    public final void onExit(Function1 handler) {
        this.exitHandler = handler;
    }
}
