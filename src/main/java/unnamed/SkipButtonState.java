/*
 * Holds whether the skip button is shown and whether it is enabled, with value equality over both
 * flags: two states are equal exactly when both flags match.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class SkipButtonState {
    public boolean shown;
    public boolean enabled;

    public SkipButtonState(boolean shown, boolean enabled) {
        this.shown = shown;
        this.enabled = enabled;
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
                && Objects.equals(enabled, that.enabled);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal states always get equal
        // hashes.
        return Objects.hash(shown, enabled);
    }
}
