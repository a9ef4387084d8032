package unnamed;

/**
 * A countdown stepped by TaskRunnable3 case 3: each step takes one off remaining under the lock, the
 * step that reaches 0 runs the expiry action, a step below 0 records an error; a cancelled timer is
 * left alone.
 */
public final class CountdownTimer {
    public final Object lock = new Object();
    public boolean cancelled;
    public long remaining;
    public Throwable error;
    private final Runnable expiry;

    public CountdownTimer(long remaining, Runnable expiry) {
        this.remaining = remaining;
        this.expiry = expiry;
    }

    public void onExpired() {
        expiry.run();
    }
}
