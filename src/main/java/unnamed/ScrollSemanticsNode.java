package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A scrollable node as its semantics' scroll action sees it (LambdaDispatch kind 1): the scope the
 * action's scroll runs in and the scroll it goes to.
 */
public final class ScrollSemanticsNode {
    public final CoroutineScope coroutineScope;
    public final DragScrollScope scrollScope;

    public ScrollSemanticsNode(CoroutineScope coroutineScope, DragScrollScope scrollScope) {
        this.coroutineScope = coroutineScope;
        this.scrollScope = scrollScope;
    }

    public final CoroutineScope getCoroutineScope() {
        return this.coroutineScope;
    }
}
