package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Where the steps of a tile launch run: one after another, in the order they are posted, on the
 * thread of the handler (DEFAULT: the main thread).
 */
public final class PlayerConfig {
    public static final PlayerConfig DEFAULT = new PlayerConfig(new Handler(Looper.getMainLooper()));

    public final Handler handler;

    public PlayerConfig(Handler handler) {
        this.handler = handler;
    }

    /** Runs the task after the tasks posted before it. */
    public final void post(Function0 task) {
        this.handler.post(task::invoke);
    }
}
