package unnamed;

/**
 * Retry state of a configuration sync (DispatchRunnable case 16): failed attempts in a row, the
 * elapsed-realtime time the next fetch may run, and the last outcome (10 after a success, 20 after a
 * failure).
 */
public final class Backoff {
    public int attempts;
    public long nextAttemptAt;
    public int state;
}
