package unnamed;

import java.util.Objects;

/**
 * Record the native core takes for the Now Playing header's chip (np_grid_header): four flags, the
 * chip's measured width in grid units (null without a chip) and one more length. Its one caller,
 * GridSectionContent, passes the flags false and the length 0; nothing in the files names them, so
 * they are named by their place.
 */
public final class ChipParams {
    public final boolean flag0;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final Float width;
    public final float length;

    public ChipParams(boolean flag0, boolean flag1, boolean flag2, boolean flag3, Float width, float length) {
        this.flag0 = flag0;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.width = width;
        this.length = length;
    }

    /** Compared by value: the header cache keys on it. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChipParams)) {
            return false;
        }
        ChipParams that = (ChipParams) other;
        return flag0 == that.flag0 && flag1 == that.flag1 && flag2 == that.flag2 && flag3 == that.flag3
                && Objects.equals(width, that.width) && Float.compare(length, that.length) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(flag0, flag1, flag2, flag3, width, length);
    }
}
