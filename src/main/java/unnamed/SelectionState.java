package unnamed;

/**
 * One round of session selection, as posted to the now-playing feed: the request it answers, the
 * record the core selected (null when none), the selected session's id, whether our own resume
 * failed, and when the fetch is to be checked again.
 */
public final class SelectionState {
    public final long requestId;
    public final SelectionRecord record;
    public final String sessionId;
    public final boolean ownResumeFailed;
    public final Timestamp recheckAt;

    public SelectionState(long requestId, SelectionRecord record, String sessionId, boolean ownResumeFailed, Timestamp recheckAt) {
        this.requestId = requestId;
        this.record = record;
        this.sessionId = sessionId;
        this.ownResumeFailed = ownResumeFailed;
        this.recheckAt = recheckAt;
    }
}
