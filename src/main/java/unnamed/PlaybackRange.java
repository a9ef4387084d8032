package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class PlaybackRange {
    public Object positionMs;
    public Object atMs;
    public Object playing;
    public Timestamp duration;
    public long startMs;
    public long endMs;
    public float speed;
    public Timestamp marker;
    public boolean looping;

    public PlaybackRange(long startMs, long endMs, float speed, Timestamp marker, boolean looping) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.speed = speed;
        this.marker = marker;
        this.looping = looping;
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
        return Objects.equals(positionMs, that.positionMs)
                && Objects.equals(atMs, that.atMs)
                && Objects.equals(playing, that.playing)
                && Objects.equals(duration, that.duration)
                && Objects.equals(startMs, that.startMs)
                && Objects.equals(endMs, that.endMs)
                && Objects.equals(speed, that.speed)
                && Objects.equals(marker, that.marker)
                && Objects.equals(looping, that.looping);
    }

    @Override
    public int hashCode() {
        return Objects.hash(positionMs, atMs, playing, duration, startMs, endMs, speed, marker, looping);
    }
}
