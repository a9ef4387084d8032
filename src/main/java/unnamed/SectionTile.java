/*
 * Holds three rects for one tile in named slots (first, second, third). It is a mutable value that
 * equals another tile only when each slot matches.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class SectionTile {
    public Rect2 firstRect;
    public Rect2 secondRect;
    public Rect2 thirdRect;

    public SectionTile() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionTile)) {
            return false;
        }
        SectionTile that = (SectionTile) other;
        // Slot order counts: two tiles holding the same rects in different slots are not equal. A
        // null slot matches only a null slot.
        return Objects.equals(firstRect, that.firstRect)
                && Objects.equals(secondRect, that.secondRect)
                && Objects.equals(thirdRect, that.thirdRect);
    }

    @Override
    public int hashCode() {
        return Objects.hash(firstRect, secondRect, thirdRect);
    }
}
