package unnamed;

/**
 * The outcome of a MAP token fetch that threw while an account is registered: the refresh loop of
 * MapAuthManager logs the cause and retries after its backoff.
 */
public final class TokenFetchFailure {
    public final Throwable cause;

    public TokenFetchFailure(Throwable cause) {
        this.cause = cause;
    }
}
