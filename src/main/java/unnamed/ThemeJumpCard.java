/*
 * Jump-card theme made of a subtitle text style and a title text style. Its art radius of 12 and
 * radius of 20 are fixed constants shared by every instance.
 */
package unnamed;

public final class ThemeJumpCard {

    public final TextStyle subtitle;
    public final TextStyle title;

    public ThemeJumpCard(TextStyle subtitle, TextStyle title) {
        this.subtitle = subtitle;
        this.title = title;
    }

    private static final float ART_RADIUS = 12.0f;
    private static final float RADIUS = 20.0f;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThemeJumpCard)) return false;
        ThemeJumpCard other = (ThemeJumpCard) o;
        // The radius comparisons compare constants with themselves and always hold, so equality
        // depends only on subtitle and title.
        return Float.compare(ART_RADIUS, ART_RADIUS) == 0 && Float.compare(RADIUS, RADIUS) == 0 && subtitle.equals(other.subtitle) && title.equals(other.title);
    }

    @Override
    public final int hashCode() {
        // Both radii add fixed terms to the hash, so only subtitle and title change it; both must
        // be non-null.
        int hash = CommonUtils.hashObject(CommonUtils.hashFloat(RADIUS, Float.hashCode(ART_RADIUS) * 31, 31), 31, subtitle);
        return title.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "AhThemeJumpCard(artRadius=12.0, radius=20.0, subtitle=" + subtitle + ", title=" + title + ")";
    }
}
