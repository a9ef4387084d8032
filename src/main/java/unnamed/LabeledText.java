package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class LabeledText {
    public String label;
    public String text;
    public String detail;

    public LabeledText() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LabeledText)) {
            return false;
        }
        LabeledText that = (LabeledText) other;
        return Objects.equals(label, that.label)
                && Objects.equals(text, that.text)
                && Objects.equals(detail, that.detail);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, text, detail);
    }
}
