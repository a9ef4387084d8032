package unnamed;

/**
 * How a tile launch ended, as TileLaunchController publishes it: a rising sequence number, the
 * item's title and whether it was a resume.
 */
public abstract class LaunchOutcome {
    public final long sequence;
    public final String title;
    public final boolean resume;

    protected LaunchOutcome(long sequence, String title, boolean resume) {
        this.sequence = sequence;
        this.title = title;
        this.resume = resume;
    }

    /** The outcome's sequence number: readers act once on each. */
    public final long getId() {
        return sequence;
    }
}
