/*
 * A mutable record of a track's id, title, artist, album, url and genre, compared and hashed over
 * all six strings so equal items match as keys.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class MediaItem {
    public String id;
    public String title;
    public String artist;
    public String album;
    public String url;
    public String genre;

    public MediaItem() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaItem)) {
            return false;
        }
        MediaItem that = (MediaItem) other;
        // Every field may be null; Objects.equals counts two nulls as equal and a null against a
        // value as different.
        return Objects.equals(id, that.id)
                && Objects.equals(title, that.title)
                && Objects.equals(artist, that.artist)
                && Objects.equals(album, that.album)
                && Objects.equals(url, that.url)
                && Objects.equals(genre, that.genre);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same six fields, a null adding 0, keeps the hash in step with
        // equals.
        return Objects.hash(id, title, artist, album, url, genre);
    }
}
