/*
 * A mutable record of a track's text: artist, album, title, subtitle and a SaveTarget tag. Two
 * instances are equal when all five fields match, with null matching null.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Metadata extends PlayerState {
    public String artist;
    public String album;
    public SaveTarget tag;
    public String title;
    public String subtitle;

    public Metadata() {
    }

    /**
     * Sets only title and subtitle, so artist, album and tag stay null until assigned.
     */
    public Metadata(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false. It looks only at
        // the five fields declared here, not at anything held by PlayerState.
        if (!(other instanceof Metadata)) {
            return false;
        }
        Metadata that = (Metadata) other;
        return Objects.equals(artist, that.artist)
                && Objects.equals(album, that.album)
                && Objects.equals(tag, that.tag)
                && Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal records hash alike. The
        // fields are public and mutable, so changing one after using the record as a map key
        // strands its entry.
        return Objects.hash(artist, album, tag, title, subtitle);
    }
}
