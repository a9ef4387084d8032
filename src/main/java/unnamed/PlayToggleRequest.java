package unnamed;

/**
 * A play/pause the mini player asked for and is waiting to see: the active state it asked for and
 * when it asked.
 */
public final class PlayToggleRequest {
    public final Boolean requested;
    public final Candidate askedAt;

    public PlayToggleRequest(Boolean requested, Candidate askedAt) {
        this.requested = requested;
        this.askedAt = askedAt;
    }
}
