package unnamed;

/**
 * A tile launch that failed (request failure, playback error or deadline).
 */
public final class LaunchFailed extends LaunchOutcome {
    public LaunchFailed(long sequence, String title, boolean resume) {
        super(sequence, title, resume);
    }
}
