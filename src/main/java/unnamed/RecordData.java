/*
 * Mutable record of nine track fields, compared and hashed field by field. equals and hashCode
 * never call the SegmentRecord versions, so anything held in the superclass plays no part in them.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class RecordData extends SegmentRecord {
    public String title;
    public String source;
    public String label;
    public String genre;
    public String album;
    public String artist;
    public Timestamp timestamp;
    public String notes;
    public boolean explicit;

    public RecordData() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordData)) {
            return false;
        }
        RecordData that = (RecordData) other;
        // explicit is boxed for Objects.equals and compares as a Boolean value; timestamp relies
        // on Timestamp's own equals.
        return Objects.equals(title, that.title)
                && Objects.equals(source, that.source)
                && Objects.equals(label, that.label)
                && Objects.equals(genre, that.genre)
                && Objects.equals(album, that.album)
                && Objects.equals(artist, that.artist)
                && Objects.equals(timestamp, that.timestamp)
                && Objects.equals(notes, that.notes)
                && Objects.equals(explicit, that.explicit);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes explicit and hashes all nine fields in the order equals checks them,
        // so equal records hash equally.
        return Objects.hash(title, source, label, genre, album, artist, timestamp, notes, explicit);
    }
}
