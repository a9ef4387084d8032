/*
 * Holds a label, horizontal padding and ring color, plus several fixed values that appear only in
 * hashCode and toString. Because those fixed values are the same for every instance, equal objects
 * always hash alike.
 */
package unnamed;

public final class RatingStyle {
    public final TextStyle label;
    public final float padX;
    public final int ringColor;

    public RatingStyle(float padX, int ringColor, TextStyle label) {
        this.label = label;
        this.padX = padX;
        this.ringColor = ringColor;
    }

    /**
     * Keeps ringColor, resets padX to 6.4f and swaps in the label. For example, padX 10f and
     * ringColor 5 become padX 6.4f and ringColor 5.
     */
    public static RatingStyle withLabel(RatingStyle ahThemeUpsellStyle, TextStyle label) {
        return new RatingStyle(6.4f, ahThemeUpsellStyle.ringColor, label);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingStyle)) {
            return false;
        }
        RatingStyle ahThemeUpsellStyle = (RatingStyle) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return this.label.equals(ahThemeUpsellStyle.label) && Float.compare(this.padX, ahThemeUpsellStyle.padX) == 0 && Float.compare(0.6f, 0.6f) == 0 && this.ringColor == ahThemeUpsellStyle.ringColor;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.ringColor) + CommonUtils.hashFloat(0.6f, CommonUtils.hashInt(521280547, CommonUtils.hashFloat(this.padX, CommonUtils.hashInt(-15590365, UniffiHelpers.hashCombineWith(CommonUtils.hashInt(-4339750, Long.hashCode(200L) * 31, 31), 31, this.label), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "AhThemeUpsell(fadeMs=200, fill=-4339750, label=" + this.label + ", labelColor=-15590365, padX=" + this.padX + ", press=521280547, ringAlpha=0.6, ringColor=" + this.ringColor + ")";
    }
}
