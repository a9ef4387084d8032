/*
 * Mutable record of sixteen public fields whose constructor takes fourteen values and also copies
 * trackType into type and thumbsRating into rating. equals and hashCode cover all sixteen fields,
 * so the duplicated pairs count twice, and reassigning one field of a pair changes equality.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Track2 {
    /**
     * type and rating start as copies of trackType and thumbsRating but are separate fields;
     * nothing here keeps the pairs in step after construction.
     */
    public TrackType type;
    public ThumbsRating rating;
    public String id;
    public String title;
    public TrackType trackType;
    public long positionMs;
    public long lengthMs;
    public double volume;
    public long bitrate;
    public int width;
    public int height;
    public ThumbsRating thumbsRating;
    /**
     * artwork and thumbnail are compared and hashed by their map contents, so a map changed after
     * the record serves as a hash key changes the record's hash code.
     */
    public Map artwork;
    public Map thumbnail;
    public long addedAt;
    public boolean isExplicit;

    public Track2(String id, String title, TrackType trackType, long positionMs, long lengthMs, double volume, long bitrate, int width, int height, ThumbsRating thumbsRating, Map artwork, Map thumbnail, long addedAt, boolean isExplicit) {
        this.id = id;
        this.title = title;
        this.trackType = trackType;
        this.positionMs = positionMs;
        this.lengthMs = lengthMs;
        this.volume = volume;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.thumbsRating = thumbsRating;
        // TrackConverter2 writes the type and rating back under these names.
        this.type = trackType;
        this.rating = thumbsRating;
        this.artwork = artwork;
        this.thumbnail = thumbnail;
        this.addedAt = addedAt;
        this.isExplicit = isExplicit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Track2)) {
            return false;
        }
        Track2 that = (Track2) other;
        // Primitive fields are boxed for Objects.equals, so volume follows Double.equals: NaN
        // equals NaN, while 0.0 and -0.0 differ.
        return Objects.equals(type, that.type)
                && Objects.equals(rating, that.rating)
                && Objects.equals(id, that.id)
                && Objects.equals(title, that.title)
                && Objects.equals(trackType, that.trackType)
                && Objects.equals(positionMs, that.positionMs)
                && Objects.equals(lengthMs, that.lengthMs)
                && Objects.equals(volume, that.volume)
                && Objects.equals(bitrate, that.bitrate)
                && Objects.equals(width, that.width)
                && Objects.equals(height, that.height)
                && Objects.equals(thumbsRating, that.thumbsRating)
                && Objects.equals(artwork, that.artwork)
                && Objects.equals(thumbnail, that.thumbnail)
                && Objects.equals(addedAt, that.addedAt)
                && Objects.equals(isExplicit, that.isExplicit);
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields as equals, so records that compare equal hash alike.
        return Objects.hash(type, rating, id, title, trackType, positionMs, lengthMs, volume, bitrate, width, height, thumbsRating, artwork, thumbnail, addedAt, isExplicit);
    }
}
