package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class FlagState {
    public boolean enabled;
    public boolean active;
    public float level;

    public FlagState() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlagState)) {
            return false;
        }
        FlagState that = (FlagState) other;
        return Objects.equals(enabled, that.enabled)
                && Objects.equals(active, that.active)
                && Objects.equals(level, that.level);
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, active, level);
    }
}
