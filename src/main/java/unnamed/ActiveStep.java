package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class ActiveStep extends SkeletonStep {
    public boolean active;

    public ActiveStep(boolean active) {
        this.active = active;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActiveStep)) {
            return false;
        }
        ActiveStep that = (ActiveStep) other;
        return Objects.equals(active, that.active);
    }

    @Override
    public int hashCode() {
        return Objects.hash(active);
    }
}
