/*
 * Carries caption text, an on/off flag and a language across the core boundary, with value
 * equality over all three fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class CaptionPreferences {
    public String text;
    public boolean enabled;
    public String language;

    public CaptionPreferences() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptionPreferences)) {
            return false;
        }
        CaptionPreferences that = (CaptionPreferences) other;
        // Objects.equals boxes enabled but still compares it by value. A null text or language
        // equals only null.
        return Objects.equals(text, that.text)
                && Objects.equals(enabled, that.enabled)
                && Objects.equals(language, that.language);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, enabled, language);
    }
}
