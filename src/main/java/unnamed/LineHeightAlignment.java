package unnamed;

/**
 * Where the extra space of a line height goes: the share above the text (0 top, 0.5 centre, 1 bottom), or -1
 * to split it in proportion to the font's ascent and descent.
 */
public final class LineHeightAlignment {
    public static final float PROPORTIONAL = -1.0F;

    public final float topRatio;

    public LineHeightAlignment(float topRatio) {
        this.topRatio = topRatio;
    }

    /** Rejects a ratio outside 0..1 that isn't the proportional -1. */
    public static void check(float topRatio) {
        if ((topRatio < 0.0F || topRatio > 1.0F) && topRatio != -1.0F) {
            throw new IllegalStateException("topRatio should be in [0..1] range or -1");
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LineHeightAlignment && this.topRatio == ((LineHeightAlignment) other).topRatio;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.topRatio);
    }
}
