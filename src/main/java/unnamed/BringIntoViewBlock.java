package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The body of a bring-into-view request in its own coroutine scope: the node's scroll container
 * scrolls the child's rect into view while the nearest bring-into-view parent above brings the
 * rect the container asks for (parentRect) into its own view. The scope returns when both are done.
 */
public final class BringIntoViewBlock implements Function2 {
    public final FocusModifierNode node;
    public final Codec childCoordinates;
    public final Function0 rectProvider;
    public final ActionRunner parentRect;

    public BringIntoViewBlock(FocusModifierNode node, Codec childCoordinates, Function0 rectProvider, ActionRunner parentRect, Continuation completion) {
        this.node = node;
        this.childCoordinates = childCoordinates;
        this.rectProvider = rectProvider;
        this.parentRect = parentRect;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (Function2) (s, c) ->
                node.focusRequester.bringChildIntoView(() -> FocusModifierNode.calculateOffset(node, childCoordinates, rectProvider), (Continuation) c));
        FocusAwaiter parent = findParent();
        if (parent != null) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) ->
                    parent.awaitFocus(CarouselMath.requireCoordinates(node), parentRect, (Continuation) c));
        }
        return Unit.INSTANCE;
    }

    /** The nearest node above this one's coordinates that brings children into view. */
    private FocusAwaiter findParent() {
        for (Codec c = CarouselMath.requireCoordinates(node).parent; c != null; c = c.parent) {
            if (c.tail instanceof FocusAwaiter) {
                return (FocusAwaiter) c.tail;
            }
        }
        return null;
    }
}
