/*
 * Immutable playback snapshot holding positionMs, atMs, speed, a nullable durationMs and a playing
 * flag, with equals, hashCode and toString based on those values.
 */
package unnamed;

// Playback position snapshot shown by the scrubber.
public final class ScrubberView {

    public final long positionMs;
    public final long atMs;
    public final float speed;
    /**
     * Boxed so it can be null. equals compares it with the null-safe Intrinsics.areEqual, and
     * hashCode counts null as 0.
     */
    public final Long durationMs;
    public final boolean playing;

    public ScrubberView(long positionMs, long atMs, float speed, Long durationMs, boolean playing) {
        this.positionMs = positionMs;
        this.atMs = atMs;
        this.speed = speed;
        this.durationMs = durationMs;
        this.playing = playing;
    }

    public boolean equals(Object o) {
        // Speed is compared with Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
        return this == o
            || o instanceof ScrubberView
            && this.positionMs == ((ScrubberView) o).positionMs
            && this.atMs == ((ScrubberView) o).atMs
            && Float.compare(this.speed, ((ScrubberView) o).speed) == 0
            && kotlin.jvm.internal.Intrinsics.areEqual(this.durationMs, ((ScrubberView) o).durationMs)
            && this.playing == ((ScrubberView) o).playing;
    }

    public int hashCode() {
        int result = Long.hashCode(this.positionMs);
        // AtMs and speed are folded in through CommonUtils helpers with the multiplier 31, before
        // durationMs and playing are added.
        result = CommonUtils.hashLong(result * 31, 31, this.atMs);
        result = CommonUtils.hashFloat(this.speed, result, 31);
        result = (result + (this.durationMs == null ? 0 : this.durationMs.hashCode())) * 31;
        result = Boolean.hashCode(this.playing) + result;
        return result;
    }

    public String toString() {
        return "ScrubberView(positionMs=" + this.positionMs + ", atMs=" + this.atMs + ", speed=" + this.speed + ", durationMs=" + this.durationMs + ", playing=" + this.playing + ")";
    }
}
