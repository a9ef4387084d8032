package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it:
 * one entry of the captions menu, its language tag, its label (hasCustomLabel when the track named
 * one) and whether it is the chosen one.
 */
public final class CaptionOption {
    public String languageTag;
    public String label;
    public boolean hasCustomLabel;
    public boolean selected;

    public CaptionOption() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptionOption)) {
            return false;
        }
        CaptionOption that = (CaptionOption) other;
        return Objects.equals(languageTag, that.languageTag) && Objects.equals(label, that.label)
                && hasCustomLabel == that.hasCustomLabel && selected == that.selected;
    }

    @Override
    public int hashCode() {
        return Objects.hash(languageTag, label, hasCustomLabel, selected);
    }
}
