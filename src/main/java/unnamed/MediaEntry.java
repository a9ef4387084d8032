/*
 * A mutable record of a played track's name, artist, album, timestamp and position, compared and
 * hashed over all five fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class MediaEntry {
    public String name;
    public String artist;
    public String album;
    public Timestamp timestamp;
    public long position;

    public MediaEntry() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaEntry)) {
            return false;
        }
        MediaEntry that = (MediaEntry) other;
        // Objects.equals lets null strings or a null timestamp match only null; the timestamp
        // check goes through Timestamp's own equals, and position is boxed to Long.
        return Objects.equals(name, that.name)
                && Objects.equals(artist, that.artist)
                && Objects.equals(album, that.album)
                && Objects.equals(timestamp, that.timestamp)
                && Objects.equals(position, that.position);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals, a null field adding 0, so equal entries hash
        // alike.
        return Objects.hash(name, artist, album, timestamp, position);
    }
}
