/*
 * Holds one scrubber sample in public mutable fields; equals and hashCode both cover all five of
 * them.
 */
package unnamed;

import java.util.Objects;

/**
 * The scrubber part of a now-playing update: position, the time it was taken at, speed, duration and whether it plays.
 */
public final class PlaybackRange {
    public long positionMs;
    public long atMs;
    public float speed;
    public Timestamp duration;
    public boolean playing;

    public PlaybackRange(long positionMs, long atMs, float speed, Timestamp duration, boolean playing) {
        this.positionMs = positionMs;
        this.atMs = atMs;
        this.speed = speed;
        this.duration = duration;
        this.playing = playing;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackRange)) {
            return false;
        }
        PlaybackRange that = (PlaybackRange) other;
        // speed is boxed and goes through Float.equals, which counts NaN equal to NaN and tells
        // 0.0f from -0.0f, unlike ==. duration compares through Timestamp's own equals, and null
        // on both sides matches.
        return Objects.equals(positionMs, that.positionMs)
                && Objects.equals(atMs, that.atMs)
                && Objects.equals(speed, that.speed)
                && Objects.equals(duration, that.duration)
                && Objects.equals(playing, that.playing);
    }

    @Override
    public int hashCode() {
        return Objects.hash(positionMs, atMs, speed, duration, playing);
    }
}
