package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class SkeletonState {
    public long time;
    public SkeletonPhase phase;
    public long nonce;

    public SkeletonState(SkeletonPhase phase, long nonce) {
        this.phase = phase;
        this.nonce = nonce;
        // TimedPositionConverter reads this value as the time and writes it back as time.
        this.time = nonce;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkeletonState)) {
            return false;
        }
        SkeletonState that = (SkeletonState) other;
        return Objects.equals(time, that.time)
                && Objects.equals(phase, that.phase)
                && Objects.equals(nonce, that.nonce);
    }

    @Override
    public int hashCode() {
        return Objects.hash(time, phase, nonce);
    }
}
