package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Cancels one call the controller had pending, launched on the controller's scope: kind 0 for a
 * call of its map, 1 for the one being sent.
 */
public final class CallCleanup implements Function2 {
    public final PendingCallController controller;
    public final PendingCall call;
    public final int kind;

    public CallCleanup(PendingCallController controller, PendingCall call, Continuation completion, int kind) {
        this.controller = controller;
        this.call = call;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        call.cancel();
        return Unit.INSTANCE;
    }
}
