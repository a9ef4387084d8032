package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * UpNextController's refresh (kind 1, the only one its callers make): syncs the up-next list with
 * the play queue and hands the fresh rows to the listener.
 */
public final class ControllerCallback implements Function0 {
    public final UpNextController controller;
    public final int kind;

    public ControllerCallback(UpNextController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        UpNextSnapshot snapshot = controller.refreshQueue();
        // A destroyed handle gives no snapshot, and then nothing is applied.
        if (snapshot != null) {
            controller.apply(snapshot);
        }
        return Unit.INSTANCE;
    }
}
