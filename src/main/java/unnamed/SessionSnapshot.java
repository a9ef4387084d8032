package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * One media session as the session tracker reports it to the now playing feed: the item it plays
 * (id, the player's package, type index into TrackType, duration, position, speed, bitrate), its place in the
 * queue (index of count, queue item id), its metadata and extras (the rating keys among them), and
 * whether the session is active.
 */
public final class SessionSnapshot {
    public final String id;
    public final String player;
    public final int typeIndex;
    public final long durationMs;
    public final long positionMs;
    public final double speed;
    public final long bitrate;
    public final int index;
    public final int count;
    public final Map metadata;
    public final Map extras;
    public final long queueItemId;
    public final boolean isActive;

    public SessionSnapshot(String id, String player, int typeIndex, long durationMs, long positionMs, double speed, long bitrate,
            int index, int count, Map metadata, Map extras, long queueItemId, boolean isActive) {
        this.id = id;
        this.player = player;
        this.typeIndex = typeIndex;
        this.durationMs = durationMs;
        this.positionMs = positionMs;
        this.speed = speed;
        this.bitrate = bitrate;
        this.index = index;
        this.count = count;
        this.metadata = metadata;
        this.extras = extras;
        this.queueItemId = queueItemId;
        this.isActive = isActive;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionSnapshot)) {
            return false;
        }
        SessionSnapshot that = (SessionSnapshot) other;
        return Objects.equals(id, that.id) && Objects.equals(player, that.player) && typeIndex == that.typeIndex
                && durationMs == that.durationMs && positionMs == that.positionMs && speed == that.speed
                && bitrate == that.bitrate && index == that.index && count == that.count
                && Objects.equals(metadata, that.metadata) && Objects.equals(extras, that.extras)
                && queueItemId == that.queueItemId && isActive == that.isActive;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, player, typeIndex, durationMs, positionMs, speed, bitrate, index, count, metadata, extras, queueItemId, isActive);
    }
}
