package unnamed;

/**
 * A tile launch that started playing.
 */
public final class LaunchSucceeded extends LaunchOutcome {
    public LaunchSucceeded(long sequence, String title, boolean resume) {
        super(sequence, title, resume);
    }
}
