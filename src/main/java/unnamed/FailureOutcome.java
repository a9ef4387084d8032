package unnamed;

/** Decision variant: the request failed, for the reason the core gives. */
public final class FailureOutcome extends Decision {
    public final HttpError error;

    public FailureOutcome(HttpError error) {
        this.error = error;
    }
}
