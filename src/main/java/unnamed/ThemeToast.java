/*
 * Toast theme holding a fill and a label as ints, plus a text style. The duration of 1600, margin
 * of 48, padding of 24 by 12 and radius of 9999 are fixed constants. A fade of 150 appears only in
 * hashCode and toString.
 */
package unnamed;

public final class ThemeToast {

    public final int fill;

    public final int label;
    public final TextStyle text;

    public ThemeToast(int fill, int label, TextStyle text) {
        this.fill = fill;
        this.label = label;
        this.text = text;
    }

    private static final float DURATION_MS = 1600.0f;

    private static final float MARGIN = 48.0f;
    private static final float PAD_X = 24.0f;
    private static final float PAD_Y = 12.0f;
    private static final float RADIUS = 9999.0f;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThemeToast)) return false;
        ThemeToast other = (ThemeToast) o;
        // Every constant comparison always holds, so two toasts are equal exactly when fill, label
        // and text match.
        return Float.compare(DURATION_MS, DURATION_MS) == 0 && fill == other.fill && label == other.label && Float.compare(MARGIN, MARGIN) == 0 && Float.compare(PAD_X, PAD_X) == 0 && Float.compare(PAD_Y, PAD_Y) == 0 && Float.compare(RADIUS, RADIUS) == 0 && text.equals(other.text);
    }

    @Override
    public final int hashCode() {
        // The 150L and the float constants add fixed terms, so the hash varies only with fill,
        // label and text; text must be non-null.
        int hash = CommonUtils.hashLong(Float.hashCode(DURATION_MS) * 31, 31, 150L);
        int hash2 = CommonUtils.hashInt(fill, hash, 31);
        int hash3 = CommonUtils.hashFloat(RADIUS, CommonUtils.hashFloat(PAD_Y, CommonUtils.hashFloat(PAD_X, CommonUtils.hashFloat(MARGIN, CommonUtils.hashInt(label, hash2, 31), 31), 31), 31), 31);
        return text.hashCode() + hash3;
    }

    @Override
    public final String toString() {
        return CommonUtils.concatMixed("AhThemeToast(durationMs=1600.0, fade=150, fill=", fill, ", label=", label,
                ", margin=48.0, padX=24.0, padY=12.0, radius=9999.0, text=") + text + ")";
    }
}
