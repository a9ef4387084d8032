package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class SkipButtonState {
    public boolean visible;
    public boolean enabled;
    public boolean active;
    public boolean skipForwardShown;
    public boolean skipForwardEnabled;

    public SkipButtonState(boolean skipForwardShown, boolean skipForwardEnabled) {
        this.skipForwardShown = skipForwardShown;
        this.skipForwardEnabled = skipForwardEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkipButtonState)) {
            return false;
        }
        SkipButtonState that = (SkipButtonState) other;
        return Objects.equals(visible, that.visible)
                && Objects.equals(enabled, that.enabled)
                && Objects.equals(active, that.active)
                && Objects.equals(skipForwardShown, that.skipForwardShown)
                && Objects.equals(skipForwardEnabled, that.skipForwardEnabled);
    }

    @Override
    public int hashCode() {
        return Objects.hash(visible, enabled, active, skipForwardShown, skipForwardEnabled);
    }
}
