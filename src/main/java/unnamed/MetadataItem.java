/*
 * Holds three lines of display text plus a nested MetadataDetails, all public and nullable.
 * Equality and hashing compare the four fields one by one.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class MetadataItem {
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public MetadataDetails details;

    public MetadataItem() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetadataItem)) {
            return false;
        }
        MetadataItem that = (MetadataItem) other;
        // The details field is compared through MetadataDetails.equals, so two items holding
        // distinct but equal detail objects are equal.
        return Objects.equals(primaryText, that.primaryText)
                && Objects.equals(secondaryText, that.secondaryText)
                && Objects.equals(tertiaryText, that.tertiaryText)
                && Objects.equals(details, that.details);
    }

    @Override
    public int hashCode() {
        // Descends into details.hashCode, keeping the hash consistent with the nested equality
        // above.
        return Objects.hash(primaryText, secondaryText, tertiaryText, details);
    }
}
