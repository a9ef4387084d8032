package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it:
 * the app-open state AppOpenReporter keeps as lastState and hands to same_app_open.
 */
public final class AppState {
    public String label;
    public boolean enabled;
    public boolean hidden;
    public long timeoutMs;

    public AppState(String label, boolean enabled, boolean hidden, long timeoutMs) {
        this.label = label;
        this.enabled = enabled;
        this.hidden = hidden;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppState)) {
            return false;
        }
        AppState that = (AppState) other;
        return Objects.equals(label, that.label)
                && enabled == that.enabled
                && hidden == that.hidden
                && timeoutMs == that.timeoutMs;
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, enabled, hidden, timeoutMs);
    }
}
