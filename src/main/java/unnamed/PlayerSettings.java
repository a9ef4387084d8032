/*
 * Holds player controls, formats, an aspect mode and an enabled flag in public fields set after
 * construction, with equals and hashCode over all four.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class PlayerSettings {
    public ArrayList controls;
    public ArrayList formats;
    public AspectMode aspect;
    public boolean enabled;

    public PlayerSettings() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerSettings)) {
            return false;
        }
        PlayerSettings that = (PlayerSettings) other;
        // The two ArrayList fields compare by size and element order through List.equals. Changing
        // a list's contents therefore also changes what hashCode returns.
        return Objects.equals(controls, that.controls)
                && Objects.equals(formats, that.formats)
                && Objects.equals(aspect, that.aspect)
                && Objects.equals(enabled, that.enabled);
    }

    @Override
    public int hashCode() {
        return Objects.hash(controls, formats, aspect, enabled);
    }
}
