/*
 * Mutable holder of a rectangle list, an optional rectangle, a frame and three flags. It equals
 * another holder only when all six fields match, with null matching only null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class LayoutRecord {
    public ArrayList<Rect2> rects;
    public Rect2 optionalRect;
    public RectFrame frame;
    public boolean flag;
    public boolean secondFlag;
    public boolean thirdFlag;

    public LayoutRecord() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutRecord)) {
            return false;
        }
        LayoutRecord that = (LayoutRecord) other;
        // The flags are boxed for Objects.equals, which compares their values; rects compares
        // element by element in order.
        return Objects.equals(rects, that.rects)
                && Objects.equals(optionalRect, that.optionalRect)
                && Objects.equals(frame, that.frame)
                && Objects.equals(flag, that.flag)
                && Objects.equals(secondFlag, that.secondFlag)
                && Objects.equals(thirdFlag, that.thirdFlag);
    }

    @Override
    public int hashCode() {
        // Equal holders hash alike, but changing a field changes the hash, so a holder kept in a
        // hash set or map must not change.
        return Objects.hash(rects, optionalRect, frame, flag, secondFlag, thirdFlag);
    }
}
