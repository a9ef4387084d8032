package unnamed;

/** A call a session has in flight. cancel stops it; a cancelled call is not answered any more. */
public final class PendingCall {
    public volatile boolean cancelled;

    public final void cancel() {
        cancelled = true;
    }
}
