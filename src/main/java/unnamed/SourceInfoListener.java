package unnamed;

/** Told when a progressive source learns its duration, whether it can seek and whether it is live. */
public interface SourceInfoListener {
    void update(long durationUs, boolean isSeekable, boolean isLive);
}
