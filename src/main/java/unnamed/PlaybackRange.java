package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class PlaybackRange {
    public Object positionMs;
    public Object atMs;
    public Object speed;
    public Object playing;
    public Timestamp duration;

    public PlaybackRange() {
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
                && Objects.equals(speed, that.speed)
                && Objects.equals(playing, that.playing)
                && Objects.equals(duration, that.duration);
    }

    @Override
    public int hashCode() {
        return Objects.hash(positionMs, atMs, speed, playing, duration);
    }
}
