/*
 * Shelf theme with a variable start padding and title style. The gap of 16, row gap of 28 and
 * title gap of 12 are fixed constants that appear only in equals, hashCode and toString.
 */
package unnamed;

public final class ThemeShelf {
    public final float paddingStart;
    public final TextStyle title;

    public ThemeShelf(float paddingStart, TextStyle textStyle) {
        this.paddingStart = paddingStart;
        title = textStyle;
    }

    public static ThemeShelf withDefaultPaddingStart(ThemeShelf theme) {
        // Returns a copy with paddingStart set to 51.2 and the same title style.
        return new ThemeShelf(51.2F, theme.title);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThemeShelf that)) return false;
        return Float.compare(16, 16) == 0
                && Float.compare(paddingStart, that.paddingStart) == 0
                && Float.compare(28, 28) == 0
                && title.equals(that.title)
                && Float.compare(12, 12) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(16) * 31;
        // paddingStart is hashed between the constant 16 and 28 terms, and the title is folded in
        // after them.
        result = CommonUtils.hashFloat(28.0F, CommonUtils.hashFloat(paddingStart, result, 31), 31);
        result = CommonUtils.hashObject(result, 31, title);
        return result + Float.hashCode(12);
    }

    @Override
    public String toString() {
        return "AhThemeShelf(gap=16.0, paddingStart=" + paddingStart
                + ", rowGap=28.0, title=" + title + ", titleGap=12.0)";
    }
}
