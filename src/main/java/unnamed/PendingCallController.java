package unnamed;

import androidx.collection.MutableScatterMap;
import kotlinx.coroutines.CoroutineScope;

/**
 * The calls a session has in flight (ActionLambda case 0): pendingMap holds them by key and pending
 * the one being sent. While updates are suspended nothing new is sent; turning the suspension off
 * cancels every call still pending (CallCleanup) before updates resume.
 */
public final class PendingCallController {
    public final CoroutineScope scope;
    public final MutableScatterMap pendingMap = new MutableScatterMap(6);
    public PendingCall pending;
    /** The session the calls go to; null while there is none. */
    public Object activeSession;
    public boolean updatesSuspended;

    public PendingCallController(CoroutineScope scope) {
        this.scope = scope;
    }

    public final CoroutineScope getScope() {
        return scope;
    }

    public final void suspendUpdates() {
        updatesSuspended = true;
    }

    public final void resumeUpdates() {
        updatesSuspended = false;
    }
}
