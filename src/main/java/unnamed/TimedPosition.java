package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TimedPosition {
    public SkeletonState state;
    public TimedPositionType type;

    public TimedPosition() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimedPosition)) {
            return false;
        }
        TimedPosition that = (TimedPosition) other;
        return Objects.equals(state, that.state)
                && Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, type);
    }
}
