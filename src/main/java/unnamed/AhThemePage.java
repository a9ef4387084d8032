/*
 * Immutable theme values for a page: a background color int, a margin and a title text style. They
 * are compared, hashed and printed by value; titleGap and titleTop exist only as the fixed 16.0
 * values that toString prints.
 */
package unnamed;

public final class AhThemePage {
    public final int browseBg;
    public final float margin;
    public final TextStyle title;

    /**
     * Arguments come in the order margin, browseBg, title, which differs from the field order, so
     * callers must not swap the first two.
     */
    public AhThemePage(float margin, int browseBg, TextStyle title) {
        this.browseBg = browseBg;
        this.margin = margin;
        this.title = title;
    }

    // Copies the page with the margin set to 51.2.
    public static AhThemePage copy(AhThemePage ahThemePage) {
        int browseBg = ahThemePage.browseBg;
        TextStyle title = ahThemePage.title;
        return new AhThemePage(51.2f, browseBg, title);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AhThemePage) {
                AhThemePage ahThemePage = (AhThemePage) o;
                // The two 16.0 comparisons always succeed, so equality depends only on browseBg,
                // margin and title. Margin is compared with Float.compare, so NaN matches NaN, and
                // title must be non-null or equals throws.
                if (this.browseBg == ahThemePage.browseBg && Float.compare(this.margin, ahThemePage.margin) == 0 && this.title.equals(ahThemePage.title) && Float.compare(16.0f, 16.0f) == 0 && Float.compare(16.0f, 16.0f) == 0) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.browseBg) * 31;
        // Folds the same three fields plus the constant 16.0 twice, so pages that are equal by
        // equals get equal hashes.
        int hash = CommonUtils.hashFloat(16.0f, CommonUtils.hashObject(CommonUtils.hashFloat(this.margin, i, 31), 31, this.title), 31);
        return Float.hashCode(16.0f) + hash;
    }

    @Override
    public final String toString() {
        return "AhThemePage(browseBg=" + this.browseBg + ", margin=" + this.margin + ", title=" + this.title + ", titleGap=16.0, titleTop=16.0)";
    }
}
