package unnamed;

/**
 * The limiter MultiTypeHolder kind 26 holds: up to permits calls, refilled at permitsPerSecond. No
 * file reads it back, so it only keeps its settings.
 */
public final class RateLimiter {
    public final int permits;
    public final float permitsPerSecond;
    public final boolean fair;
    public final int flags;

    public RateLimiter(int permits, float permitsPerSecond, boolean fair, int flags) {
        this.permits = permits;
        this.permitsPerSecond = permitsPerSecond;
        this.fair = fair;
        this.flags = flags;
    }
}
