package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it:
 * one toggle control of the player state (shuffle or repeat).
 */
public final class ToggleState {
    public final boolean visible;
    public final boolean enabled;
    public final boolean active;

    public ToggleState(boolean visible, boolean enabled, boolean active) {
        this.visible = visible;
        this.enabled = enabled;
        this.active = active;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleState)) {
            return false;
        }
        ToggleState other = (ToggleState) obj;
        return visible == other.visible && enabled == other.enabled && active == other.active;
    }

    @Override
    public int hashCode() {
        return CommonUtils.hashBoolean(CommonUtils.hashBoolean(Boolean.hashCode(visible) * 31, 31, enabled), 1, active);
    }

    @Override
    public String toString() {
        return "ToggleState(visible=" + visible + ", enabled=" + enabled + ", active=" + active + ")";
    }
}
