package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine a semantics scroll action launches (LambdaDispatch kind 1): scrolls the node by
 * (x, y) as a user move.
 */
public final class SemanticsScrollBlock implements Function2 {
    public final ScrollSemanticsNode node;
    public final float x;
    public final float y;

    public SemanticsScrollBlock(ScrollSemanticsNode node, float x, float y, Continuation completion) {
        this.node = node;
        this.x = x;
        this.y = y;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.node.scrollScope.scrollBy(1, DpSizes.pack(this.x, this.y));
        return Unit.INSTANCE;
    }
}
