package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class FlagChange extends TrackChange {
    public boolean enabled;

    public FlagChange(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlagChange)) {
            return false;
        }
        FlagChange that = (FlagChange) other;
        return Objects.equals(enabled, that.enabled);
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled);
    }
}
