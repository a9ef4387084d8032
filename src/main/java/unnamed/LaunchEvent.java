package unnamed;

import java.util.Objects;

/**
 * One launch of MainActivity as parseLaunchIntent reads it from the intent: its source (null for
 * no link, a refused link or /NowPlaying?launchNPS=false), the link's valid ref (apid, read for
 * Now Playing links only) and the queue or session id of a link whose last segment is NowPlaying.
 */
public final class LaunchEvent {
    public final LaunchSource source;
    public final String apid;
    public final String queueId;

    public LaunchEvent(LaunchSource source, String apid, String queueId) {
        this.source = source;
        this.apid = apid;
        this.queueId = queueId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LaunchEvent)) {
            return false;
        }
        LaunchEvent that = (LaunchEvent) other;
        return Objects.equals(source, that.source) && Objects.equals(apid, that.apid) && Objects.equals(queueId, that.queueId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, apid, queueId);
    }
}
