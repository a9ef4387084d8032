package unnamed;

/** Decision variant: The response is a success. */
public final class SuccessOutcome extends Decision {
    public static final SuccessOutcome INSTANCE = new SuccessOutcome();
}
