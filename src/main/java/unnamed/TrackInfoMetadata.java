/*
 * Mutable record filled by assignment after its no-argument constructor. equals and hashCode cover
 * all ten fields, and the three ArrayList fields are compared by their elements in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TrackInfoMetadata {
    public String label;
    /**
     * The list is raw, so its elements' own equals decides record equality, and reordering the
     * same elements makes two records differ.
     */
    public ArrayList properties;
    public String summary;
    public String caption;
    public String note;
    public ArrayList primaryItems;
    public ArrayList secondaryItems;
    public String footer;
    public String detail;
    /**
     * optionalNumber is boxed and nullable, so a missing number (null) and 0L make two records
     * unequal.
     */
    public Long optionalNumber;

    public TrackInfoMetadata() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackInfoMetadata)) {
            return false;
        }
        TrackInfoMetadata that = (TrackInfoMetadata) other;
        return Objects.equals(label, that.label)
                && Objects.equals(properties, that.properties)
                && Objects.equals(summary, that.summary)
                && Objects.equals(caption, that.caption)
                && Objects.equals(note, that.note)
                && Objects.equals(primaryItems, that.primaryItems)
                && Objects.equals(secondaryItems, that.secondaryItems)
                && Objects.equals(footer, that.footer)
                && Objects.equals(detail, that.detail)
                && Objects.equals(optionalNumber, that.optionalNumber);
    }

    @Override
    public int hashCode() {
        // The hash follows list and string contents, so it changes whenever a held list is
        // modified.
        return Objects.hash(label, properties, summary, caption, note, primaryItems, secondaryItems, footer, detail, optionalNumber);
    }
}
