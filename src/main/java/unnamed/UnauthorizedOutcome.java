package unnamed;

/** Decision variant: The token was refused and may be refreshed once. */
public final class UnauthorizedOutcome extends Decision {
    public static final UnauthorizedOutcome INSTANCE = new UnauthorizedOutcome();
}
