/*
 * A mutable record with public fields and value equality field by field. Both equals and hashCode
 * cover all twelve fields, so a new field must be added to both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class InnerRecord {
    public String title;
    public String subtitle;
    public String artist;
    public String album;
    public String genre;
    public Wordmark wordmark;
    public String label;
    public ArrayList tags;
    public String url;
    public String imageUrl;
    public ArrayList pairs;
    /**
     * Objects.equals and Objects.hash box this primitive, so it compares by value.
     */
    public long durationMillis;

    /**
     * Leaves every reference field null and durationMillis 0, so two fresh records are equal.
     */
    public InnerRecord() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also rejects null. The class is final, so no subclass can break symmetry.
        if (!(other instanceof InnerRecord)) {
            return false;
        }
        InnerRecord that = (InnerRecord) other;
        // tags and pairs compare as lists: element by element, in order.
        return Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(artist, that.artist)
                && Objects.equals(album, that.album)
                && Objects.equals(genre, that.genre)
                && Objects.equals(wordmark, that.wordmark)
                && Objects.equals(label, that.label)
                && Objects.equals(tags, that.tags)
                && Objects.equals(url, that.url)
                && Objects.equals(imageUrl, that.imageUrl)
                && Objects.equals(pairs, that.pairs)
                && Objects.equals(durationMillis, that.durationMillis);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, subtitle, artist, album, genre, wordmark, label, tags, url, imageUrl, pairs, durationMillis);
    }
}
