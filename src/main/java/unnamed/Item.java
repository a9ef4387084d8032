/*
 * Mutable record of one item: its id, a set of text fields, tag and track lists, and three flags.
 * Equality and hashing cover all twenty-three fields, so two items match only when every field
 * does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Item {
    public String id;
    public String title;
    public String subtitle;
    public String description;
    /**
     * ArrayList equality compares elements pairwise in order, so two items with the same tags in a
     * different order are unequal.
     */
    public ArrayList tags;
    public String image;
    public String primaryText;
    public String secondaryText;
    public String category;
    public String context;
    public String badge;
    public String caption;
    public String label;
    public String hint;
    public String note;
    public String summary;
    public String footer;
    public String detail;
    public String source;
    public ArrayList tracks;
    public boolean highlighted;
    public boolean enabled;
    public boolean selected;

    /**
     * Every String and list starts null and each boolean false until a field is set.
     */
    public Item() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Item)) {
            return false;
        }
        Item that = (Item) other;
        // Objects.equals treats two nulls as equal, so unset fields on both sides match; the
        // booleans are boxed for the comparison.
        return Objects.equals(id, that.id)
                && Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(description, that.description)
                && Objects.equals(tags, that.tags)
                && Objects.equals(image, that.image)
                && Objects.equals(primaryText, that.primaryText)
                && Objects.equals(secondaryText, that.secondaryText)
                && Objects.equals(category, that.category)
                && Objects.equals(context, that.context)
                && Objects.equals(badge, that.badge)
                && Objects.equals(caption, that.caption)
                && Objects.equals(label, that.label)
                && Objects.equals(hint, that.hint)
                && Objects.equals(note, that.note)
                && Objects.equals(summary, that.summary)
                && Objects.equals(footer, that.footer)
                && Objects.equals(detail, that.detail)
                && Objects.equals(source, that.source)
                && Objects.equals(tracks, that.tracks)
                && Objects.equals(highlighted, that.highlighted)
                && Objects.equals(enabled, that.enabled)
                && Objects.equals(selected, that.selected);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal items hash alike. Changing any
        // field after the item sits in a hashed collection changes its hash and can leave it
        // unfindable there.
        return Objects.hash(id, title, subtitle, description, tags, image, primaryText, secondaryText, category, context, badge, caption, label, hint, note, summary, footer, detail, source, tracks, highlighted, enabled, selected);
    }
}
