/*
 * Holds five nullable strings with value equality, so two records with the same texts compare and
 * hash alike whatever their identity.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class QuintStringRecord {
    public String title;
    public String subtitle;
    public String artwork;
    public String caption;
    public String level;

    public QuintStringRecord() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuintStringRecord)) {
            return false;
        }
        QuintStringRecord that = (QuintStringRecord) other;
        // Objects.equals counts two null fields as equal, so a record with no fields set equals
        // any other empty one.
        return Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(artwork, that.artwork)
                && Objects.equals(caption, that.caption)
                && Objects.equals(level, that.level);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares; the fields are public and mutable, so a
        // record used as a hash key must not change afterwards.
        return Objects.hash(title, subtitle, artwork, caption, level);
    }
}
