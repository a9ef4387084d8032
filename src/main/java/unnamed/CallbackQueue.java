package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Starts open with an empty pending list; lock is a private monitor object.
 */
public final class CallbackQueue {
    public boolean closed;
    public final Object lock;
    public final ArrayList pending;
    /** The results handed out while the activity draws, settled in turn (ActivityValueProvider case 2). */
    public final PendingResultQueue queue = new PendingResultQueue();

    public CallbackQueue(Executor executor, ActivityValueProvider activityValueProvider) {
        // Throws NullPointerException at once for a null executor.
        executor.getClass();
        this.lock = new Object();
        this.pending = new ArrayList();
    }
}
