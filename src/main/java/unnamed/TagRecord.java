/*
 * A mutable record of eight public fields, filled after the no-argument constructor, with equals
 * and hashCode over all of them. Changing a field after the record is put in a hashed collection
 * changes its hash.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TagRecord {
    public int id;
    public Rect2 bounds;
    public Rect2 clip;
    public float depth;
    public int tag;
    public Rect2 firstRect;
    public Rect2 secondRect;
    public float amount;

    public TagRecord() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagRecord)) {
            return false;
        }
        TagRecord that = (TagRecord) other;
        // Objects.equals boxes the primitives, so depth and amount compare through Float.equals,
        // which treats NaN as equal to NaN and 0.0f as different from -0.0f.
        return Objects.equals(id, that.id)
                && Objects.equals(bounds, that.bounds)
                && Objects.equals(clip, that.clip)
                && Objects.equals(depth, that.depth)
                && Objects.equals(tag, that.tag)
                && Objects.equals(firstRect, that.firstRect)
                && Objects.equals(secondRect, that.secondRect)
                && Objects.equals(amount, that.amount);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes all eight fields into an array; records equal by equals hash alike
        // because Float.hashCode and Float.equals both go by the float's bits.
        return Objects.hash(id, bounds, clip, depth, tag, firstRect, secondRect, amount);
    }
}
