/*
 * Pointer input handler that, when enabled, runs a PointerLoop over the given state, pass flag and
 * callback inside the pointer input scope; when disabled it finishes at once with Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final RequestContext state;
    public final boolean pass;
    public final MutableValue callback;

    public PointerInputHandler(boolean enabled, RequestContext state, boolean pass, MutableValue callback) {
        this.enabled = enabled;
        this.state = state;
        this.pass = pass;
        this.callback = callback;
    }

    @Override
    public Object invoke(PointerInputScope scope, ResumeHandle continuation) {
        if (this.enabled) {
            Object result = Worker.runWithScope(
                scope,
                null,
                new PointerLoop(this.state, this.pass, this.callback, null),
                null,
                continuation,
                11
            );

            // If the loop suspended, the suspension marker is passed up so the caller suspends
            // too; any other result completes with Unit.
            if (result == SuspendSignal.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
