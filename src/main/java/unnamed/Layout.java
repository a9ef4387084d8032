/*
 * Mutable holder of row and column lists and three rectangles, compared by value: it equals
 * another holder only when all five fields are equal, with null matching only null, and hashCode
 * mixes the same five fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Layout {
    public ArrayList rows;
    public List columns;
    public Rect2 bounds;
    public Rect2 padding;
    public Rect2 margin;

    public Layout() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Layout)) {
            return false;
        }
        Layout that = (Layout) other;
        // Lists compare element by element in order, so the same rows in another order make the
        // holders unequal.
        return Objects.equals(rows, that.rows)
                && Objects.equals(columns, that.columns)
                && Objects.equals(bounds, that.bounds)
                && Objects.equals(padding, that.padding)
                && Objects.equals(margin, that.margin);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rows, columns, bounds, padding, margin);
    }
}
