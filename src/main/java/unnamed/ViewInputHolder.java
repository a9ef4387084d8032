/*
 * Holds the touch and pointer handlers and the input state for a view.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewInputHolder implements Expression {
    public boolean attached;
    public TouchEventHandler touchHandler;
    public SemanticsAction pointerHandler;
    public final ViewInputState inputState;

    public ViewInputHolder() {
        ViewInputState cache = new ViewInputState();
        // The state is linked back to this holder and starts in the Unknown dispatch state.
        cache.owner = this;
        cache.state = ViewDispatchState.Unknown;
        inputState = cache;
    }

    public final Function1 getTouchHandler() {
        TouchEventHandler handler = this.touchHandler;
        if (handler == null) {
            // Reading the handler before it is set throws an uninitialized-property error that
            // names onTouchEvent.
            Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
            throw null;
        }
        return handler;
    }
}
