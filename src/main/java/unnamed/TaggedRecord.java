package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TaggedRecord {
    public String tag;
    public String label;
    public boolean selected;
    public String str;

    /** The converter writes tag, label and selected in this order and reads them back into it. */
    public TaggedRecord(String str, String p1, boolean p2) {
        this.str = str;
        this.tag = str;
        this.label = p1;
        this.selected = p2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaggedRecord)) {
            return false;
        }
        TaggedRecord that = (TaggedRecord) other;
        return Objects.equals(tag, that.tag)
                && Objects.equals(label, that.label)
                && Objects.equals(selected, that.selected)
                && Objects.equals(str, that.str);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag, label, selected, str);
    }
}
