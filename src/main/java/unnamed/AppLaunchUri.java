package unnamed;

import java.util.Objects;

/**
 * A /NowPlaying launch: the link's valid playQueueId (or else playbackSessionId) and its valid
 * playbackSessionId; either is null when the link has none that passes the validator.
 */
public final class AppLaunchUri extends LaunchSource {
    public final String queueId;
    public final String sessionId;

    public AppLaunchUri(String queueId, String sessionId) {
        this.queueId = queueId;
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppLaunchUri)) {
            return false;
        }
        AppLaunchUri that = (AppLaunchUri) other;
        return Objects.equals(queueId, that.queueId) && Objects.equals(sessionId, that.sessionId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(queueId, sessionId);
    }
}
