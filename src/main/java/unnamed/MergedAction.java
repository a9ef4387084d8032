package unnamed;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The failure stage of a tile launch (kind 15): logs the failed request, marks the pending launch
 * failed and takes the controller's next launch step at once.
 */
public final class MergedAction implements Function1 {
    public final TileItem item;
    public final TileLaunchController controller;
    public final PendingLaunch pending;
    public final int kind;

    public MergedAction(TileItem item, TileLaunchController controller, PendingLaunch pending, int kind) {
        this.item = item;
        this.controller = controller;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object error) {
        Log.w("MainActivity", "tile launch of " + item.describe() + ": request failed: " + ThrowableText.describe((Throwable) error));
        pending.requestFailed = true;
        controller.handleLaunchStep();
        return Unit.INSTANCE;
    }
}
