/*
 * Holds a playback snapshot as a mutable value: paused and muted flags, volume, position, duration
 * and buffered times in milliseconds, and speed and pitch.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class SeekState {
    public boolean paused;
    public boolean muted;
    public float volume;
    public long positionMs;
    public long durationMs;
    public long bufferedMs;
    public float speed;
    public float pitch;

    public SeekState() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeekState)) {
            return false;
        }
        SeekState that = (SeekState) other;
        // Each field is boxed before comparing, so the floats follow Float.equals: NaN equals NaN,
        // and 0.0f differs from -0.0f.
        return Objects.equals(paused, that.paused)
                && Objects.equals(muted, that.muted)
                && Objects.equals(volume, that.volume)
                && Objects.equals(positionMs, that.positionMs)
                && Objects.equals(durationMs, that.durationMs)
                && Objects.equals(bufferedMs, that.bufferedMs)
                && Objects.equals(speed, that.speed)
                && Objects.equals(pitch, that.pitch);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields in the same boxed form, so states that are equal hash
        // alike.
        return Objects.hash(paused, muted, volume, positionMs, durationMs, bufferedMs, speed, pitch);
    }
}
