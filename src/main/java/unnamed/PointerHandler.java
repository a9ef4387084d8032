/*
 * Pointer input handler. When enabled, it reads the screen density from the layout node behind the
 * scope. It then hands gesture tracking to AudioHomeUiUtils.awaitGestures with a PositionWatcher
 * built from consume, the request context, the gesture state, that density and the callback. When
 * disabled, it starts no gesture tracking and returns Unit at once.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PointerHandler implements PointerInputEventHandler {

    public final boolean enabled;
    public final boolean consume;
    public final RequestContext state;
    public final GestureState gestureDetector;
    public final Function1 callback;

    public PointerHandler(boolean enabled, boolean consume, RequestContext context, GestureState gestureDetector, Function1 callback){
        this.enabled = enabled;
        this.consume = consume;
        this.state = context;
        this.gestureDetector = gestureDetector;
        this.callback = callback;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        if (enabled) {
            // The scope must be a PointerScopeImpl; any other type makes this cast throw.
            PointerScopeImpl scope = (PointerScopeImpl) pointerInputScope;
            float density = NodeLookup.layoutNodeOf(scope).density.getDensity();
            Object result = AudioHomeUiUtils.awaitGestures(pointerInputScope, new PositionWatcher(consume, state, gestureDetector, density, callback, null), continuation);
            // The suspension marker is passed up unchanged, so this call stays suspended until the
            // gesture loop resumes it.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
