/*
 * Carries a rail hold, a state and an enabled flag, set directly on the public fields after
 * construction, and compares instances by all three.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class PlaybackSnapshot {
    public RailHold railHold;
    public PlaybackState2 state;
    public boolean enabled;

    /**
     * Leaves railHold and state null and enabled false, so two fresh instances are equal and hash
     * alike.
     */
    public PlaybackSnapshot() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackSnapshot)) {
            return false;
        }
        PlaybackSnapshot that = (PlaybackSnapshot) other;
        return Objects.equals(railHold, that.railHold)
                && Objects.equals(state, that.state)
                && Objects.equals(enabled, that.enabled);
    }

    @Override
    public int hashCode() {
        return Objects.hash(railHold, state, enabled);
    }
}
