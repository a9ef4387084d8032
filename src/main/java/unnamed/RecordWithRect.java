/*
 * Mutable record of an id, five Rect2 rectangles and two floats, with value equality over all
 * eight fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class RecordWithRect {
    public int id;
    public Rect2 bounds;
    public Rect2 contentBounds;
    public Rect2 labelBounds;
    public float scale;
    public Rect2 start;
    public Rect2 end;
    public float weight;

    public RecordWithRect() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordWithRect)) {
            return false;
        }
        RecordWithRect that = (RecordWithRect) other;
        // Primitives are boxed here, so the floats compare through Float.equals: NaN equals NaN
        // and 0.0f differs from -0.0f, unlike ==. The Rect2 fields use Rect2.equals, which checks
        // all twelve of its floats.
        return Objects.equals(id, that.id)
                && Objects.equals(bounds, that.bounds)
                && Objects.equals(contentBounds, that.contentBounds)
                && Objects.equals(labelBounds, that.labelBounds)
                && Objects.equals(scale, that.scale)
                && Objects.equals(start, that.start)
                && Objects.equals(end, that.end)
                && Objects.equals(weight, that.weight);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields, boxing id, scale and weight.
        return Objects.hash(id, bounds, contentBounds, labelBounds, scale, start, end, weight);
    }
}
