package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Armed while the player stalls (buffers after having played): action runs when it is armed and
 * again on a seek during the stall, callback when the stall is over.
 */
public final class StallWatcher {
    public final Function0 action;
    public final Function0 callback;
    public boolean active;

    public StallWatcher(Function0 action, Function0 callback) {
        this.action = action;
        this.callback = callback;
    }
}
