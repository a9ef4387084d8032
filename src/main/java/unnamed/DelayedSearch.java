package unnamed;

/** The core's answer to typed text: search once the typing has paused for delayMs. */
public final class DelayedSearch {
    public final long delayMs;

    public DelayedSearch(long delayMs) {
        this.delayMs = delayMs;
    }
}
