package unnamed;

/** Decision variant: The request timed out and may be sent again. */
public final class TimeoutOutcome extends Decision {
    public static final TimeoutOutcome INSTANCE = new TimeoutOutcome();
}
