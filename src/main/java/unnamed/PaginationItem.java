/*
 * Holds one item's kind, alignment, two rectangles and four flags, all public and mutable, with
 * value equality over the eight fields, so two records made apart compare by content.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class PaginationItem {
    public ItemKind kind;
    public ItemAlign align;
    public Rect2 rect;
    public Rect2 bounds;
    public boolean selected;
    public boolean focused;
    public boolean enabled;
    public boolean visible;

    public PaginationItem() {
    }

    /**
     * Compares every field; the booleans are boxed for Objects.equals, which gives the same answer
     * as ==.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaginationItem)) {
            return false;
        }
        PaginationItem that = (PaginationItem) other;
        return Objects.equals(kind, that.kind)
                && Objects.equals(align, that.align)
                && Objects.equals(rect, that.rect)
                && Objects.equals(bounds, that.bounds)
                && Objects.equals(selected, that.selected)
                && Objects.equals(focused, that.focused)
                && Objects.equals(enabled, that.enabled)
                && Objects.equals(visible, that.visible);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields equals compares, so equal records hash alike; changing a
        // field after the record is stored as a hash key changes its hash.
        return Objects.hash(kind, align, rect, bounds, selected, focused, enabled, visible);
    }
}
