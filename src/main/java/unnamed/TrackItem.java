/*
 * Mutable record whose constructor sets all nine fields. equals and hashCode compare the fields
 * one by one. details goes through TrackDetails.equals, so two items are equal only when their
 * nested details match field by field or are both null.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TrackItem {
    public boolean enabled;
    public TrackDetails details;
    public boolean playable;
    public boolean explicit;
    public String title;
    public String subtitle;
    public String imageUrl;
    public boolean selected;
    /**
     * kind is an enum, so its comparison here is identity of the constant.
     */
    public ItemKind kind;

    public TrackItem(boolean enabled, TrackDetails details, boolean playable, boolean explicit, String title, String subtitle, String imageUrl, boolean selected, ItemKind kind) {
        this.enabled = enabled;
        this.details = details;
        this.playable = playable;
        this.explicit = explicit;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackItem)) {
            return false;
        }
        TrackItem that = (TrackItem) other;
        return Objects.equals(enabled, that.enabled)
                && Objects.equals(details, that.details)
                && Objects.equals(playable, that.playable)
                && Objects.equals(explicit, that.explicit)
                && Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(imageUrl, that.imageUrl)
                && Objects.equals(selected, that.selected)
                && Objects.equals(kind, that.kind);
    }

    @Override
    public int hashCode() {
        // The nested details contributes its own hash of thirteen fields, so changing a details
        // field after the item is stored in a hash set changes the item's hash.
        return Objects.hash(enabled, details, playable, explicit, title, subtitle, imageUrl, selected, kind);
    }
}
