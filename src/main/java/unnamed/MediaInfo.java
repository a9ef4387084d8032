/*
 * A mutable record of a media item's id, width, height and four text fields, with equality and
 * hashing over every field so equal records match in maps and sets.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class MediaInfo {
    public String id;
    public int width;
    public int height;
    public String title;
    public String subtitle;
    public String description;
    public String extra;

    public MediaInfo() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaInfo)) {
            return false;
        }
        MediaInfo that = (MediaInfo) other;
        // All seven fields take part; width and height are boxed to Integer, and a null string
        // equals only another null.
        return Objects.equals(id, that.id)
                && Objects.equals(width, that.width)
                && Objects.equals(height, that.height)
                && Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(description, that.description)
                && Objects.equals(extra, that.extra);
    }

    @Override
    public int hashCode() {
        // Hashes the seven fields in the same order equals compares them, so equal records always
        // hash alike, even with null texts.
        return Objects.hash(id, width, height, title, subtitle, description, extra);
    }
}
