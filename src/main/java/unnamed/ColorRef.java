/*
 * Immutable span style value compared field by field: equals and hashCode cover all fourteen
 * settings, so two spans that set the same values match however they were built.
 */
package unnamed;

import java.util.Objects;

/**
 * The style of a span of text (a SpanStyle): colors packed as longs, sizes as packed text units,
 * and the font and decoration settings, null where the span leaves them to the text around it.
 */
public final class ColorRef {
    /**
     * color and background are packed colour longs, fontSize and letterSpacing packed text units;
     * they compare as raw longs, so any difference in the packed bits makes two styles unequal.
     */
    public final long color;
    public final long fontSize;
    public final Object fontWeight;
    public final Object fontStyle;
    public final Object fontSynthesis;
    public final Object fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final Object baselineShift;
    public final Object textGeometricTransform;
    public final Object localeList;
    public final long background;
    public final Object textDecoration;
    public final Object shadow;

    /**
     * The last argument is the mask of settings left at their defaults; as in ComposeTextStyle, all
     * given values are kept.
     */
    public ColorRef(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily, String fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform, Object localeList, long background, Object textDecoration, Object shadow, int defaults) {
        // Each argument is stored as given; defaults is not stored, so two ColorRefs made with the
        // same values but different masks are equal.
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorRef)) {
            return false;
        }
        ColorRef that = (ColorRef) other;
        // The four packed longs are compared first with ==, which is cheap, before the object
        // fields; through Objects.equals a null object field matches only null, and the font
        // feature string matches by content.
        return color == that.color && fontSize == that.fontSize && letterSpacing == that.letterSpacing && background == that.background
                && Objects.equals(fontWeight, that.fontWeight) && Objects.equals(fontStyle, that.fontStyle)
                && Objects.equals(fontSynthesis, that.fontSynthesis) && Objects.equals(fontFamily, that.fontFamily)
                && Objects.equals(fontFeatureSettings, that.fontFeatureSettings) && Objects.equals(baselineShift, that.baselineShift)
                && Objects.equals(textGeometricTransform, that.textGeometricTransform) && Objects.equals(localeList, that.localeList)
                && Objects.equals(textDecoration, that.textDecoration) && Objects.equals(shadow, that.shadow);
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields equals compares, with the longs boxed to Long for
        // Objects.hash.
        return Objects.hash(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
                baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow);
    }
}
