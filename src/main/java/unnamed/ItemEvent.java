/*
 * A play event naming one item by id, with a segment and a label. Equality and hashing cover all
 * three fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class ItemEvent extends PlayEvent {
    public long id;
    public RecordData segment;
    public String label;

    public ItemEvent(long id, RecordData segment, String label) {
        this.id = id;
        this.segment = segment;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemEvent)) {
            return false;
        }
        ItemEvent that = (ItemEvent) other;
        // The long id is boxed to compare, and segment matches only when RecordData's own equals
        // says so.
        return Objects.equals(id, that.id)
                && Objects.equals(segment, that.segment)
                && Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, segment, label);
    }
}
