/*
 * Holds live-playback speed bounds and offset targets, all in microseconds, with
 * -9223372036854775807 marking a value as unset. updateTargetOffset takes the explicit target
 * offset or a clamped live offset. When that target changes, it resets the timing fields to unset.
 */
package unnamed;

public final class PlaybackSpeedController {
    public float maxSpeed;
    public long adjustedOffsetUs;
    public long liveOffsetUs;
    public float minSpeed;
    public final long minLiveOffsetUs;
    public final long maxLiveOffsetUs;
    public long maxTargetOffsetUs;
    public float currentSpeed;
    public long targetLiveOffsetUs;
    public long minTargetOffsetUs;
    public long mediaTimeUs;
    public long lastMediaTimeUs;
    public long lastSeekUs;
    public long lastUpdateUs;

    public PlaybackSpeedController(long minLiveOffsetUs,
                                   long maxLiveOffsetUs) {
        this.minLiveOffsetUs = minLiveOffsetUs;
        this.maxLiveOffsetUs = maxLiveOffsetUs;
        this.liveOffsetUs = -9223372036854775807L;
        this.targetLiveOffsetUs = -9223372036854775807L;
        this.minTargetOffsetUs = -9223372036854775807L;
        this.maxTargetOffsetUs = -9223372036854775807L;
        // Speed starts at 1.0, within default bounds of 0.97 to 1.03.
        this.minSpeed = 0.97f;
        this.maxSpeed = 1.03f;
        this.currentSpeed = 1.0f;
        this.mediaTimeUs = -9223372036854775807L;
        this.adjustedOffsetUs = -9223372036854775807L;
        this.lastMediaTimeUs = -9223372036854775807L;
        this.lastSeekUs = -9223372036854775807L;
        this.lastUpdateUs = -9223372036854775807L;
    }

    // Without an explicit target, the live offset is clamped to the min/max target bounds.
    public final void updateTargetOffset() {
        long liveOffset = liveOffsetUs;
        long target = -9223372036854775807L;
        // An unset live offset yields an unset target. Example with no explicit target: live
        // 5000000, min 1000000 and max 3000000 give 3000000; an unset bound is not applied.
        if (liveOffset != -9223372036854775807L) {
            target = targetLiveOffsetUs;
            if (target == -9223372036854775807L) {
                long minTarget = minTargetOffsetUs;
                if (minTarget != -9223372036854775807L && liveOffset < minTarget) {
                    liveOffset = minTarget;
                }
                long maxTarget = maxTargetOffsetUs;
                if (maxTarget != -9223372036854775807L && liveOffset > maxTarget) {
                    liveOffset = maxTarget;
                }
                target = liveOffset;
            }
        }
        // An unchanged target returns early and keeps the timing fields; a new one also becomes
        // lastMediaTimeUs and clears lastSeekUs, lastUpdateUs and mediaTimeUs.
        if (adjustedOffsetUs == target) {
            return;
        }
        adjustedOffsetUs = target;
        lastMediaTimeUs = target;
        lastSeekUs = -9223372036854775807L;
        lastUpdateUs = -9223372036854775807L;
        mediaTimeUs = -9223372036854775807L;
    }
}
