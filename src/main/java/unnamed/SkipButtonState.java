package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class SkipButtonState {
    public boolean shown;
    public boolean enabled;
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
        return Objects.equals(shown, that.shown)
                && Objects.equals(enabled, that.enabled)
                && Objects.equals(skipForwardShown, that.skipForwardShown)
                && Objects.equals(skipForwardEnabled, that.skipForwardEnabled);
    }

    @Override
    public int hashCode() {
        return Objects.hash(shown, enabled, skipForwardShown, skipForwardEnabled);
    }
}
