package unnamed;

/**
 * How a paragraph's line height is applied: the alignment's top ratio, the trim and the mode.
 */
public final class LineHeightStyleValue {
    /** Proportional alignment, trimming both ends, fixed mode. */
    public static final LineHeightStyleValue DEFAULT = new LineHeightStyleValue(LineHeightAlignment.PROPORTIONAL, 17, 0);

    public final float alignment;
    public final int trim;
    public final int mode;

    public LineHeightStyleValue(float alignment, int trim, int mode) {
        this.alignment = alignment;
        this.trim = trim;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LineHeightStyleValue)) {
            return false;
        }
        LineHeightStyleValue that = (LineHeightStyleValue) other;
        return this.alignment == that.alignment && this.trim == that.trim && this.mode == that.mode;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.alignment) * 31 + this.trim) * 31 + this.mode;
    }
}
