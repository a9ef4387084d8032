/*
 * Display settings for a mode: which Mode, which Orientation, and enabled and visible flags.
 * Instances compare and hash on all four.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class ModeSettings {
    public Mode mode;
    public Orientation orientation;
    public boolean enabled;
    public boolean visible;

    /**
     * Leaves mode and orientation null and both flags false until the caller sets them.
     */
    public ModeSettings() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModeSettings)) {
            return false;
        }
        ModeSettings that = (ModeSettings) other;
        // The booleans are boxed for Objects.equals, which compares Boolean values, so it acts
        // like == on the flags.
        return Objects.equals(mode, that.mode)
                && Objects.equals(orientation, that.orientation)
                && Objects.equals(enabled, that.enabled)
                && Objects.equals(visible, that.visible);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mode, orientation, enabled, visible);
    }
}
