/*
 * Holds a label and text pair plus an optional second pair, all nullable strings that callers set
 * directly. Two instances are equal when all four strings match, with null counting as equal to
 * null.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class MetadataDetails {
    public String label;
    public String text;
    public String optionalLabel;
    public String optionalText;

    public MetadataDetails() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetadataDetails)) {
            return false;
        }
        MetadataDetails that = (MetadataDetails) other;
        return Objects.equals(label, that.label)
                && Objects.equals(text, that.text)
                && Objects.equals(optionalLabel, that.optionalLabel)
                && Objects.equals(optionalText, that.optionalText);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares. Mutating a field later changes the
        // hash of an instance already stored in a hash set or map.
        return Objects.hash(label, text, optionalLabel, optionalText);
    }
}
