/*
 * Holds default span-style values and merge, which overlays optional style values onto a start
 * ColorRef. Objects are unset when null, color and background when 16L, and fontSize and
 * letterSpacing when their bits 32–39 are zero. merge builds a new foreground from brush or color,
 * reconciles it with start's foreground, then takes every other field from the argument when set
 * and from start otherwise, returning a new ColorRef.
 */
package unnamed;

public abstract class SpanStyleDefaults {
    public static final long defaultColor = ColorValues.Transparent;
    public static final long defaultFontSize = ComposeUtils2.packIntToLong(14);
    public static final ForegroundStyle defaultBrush;
    public static final long zeroSize = ComposeUtils2.packIntToLong(0);

    static {
        // defaultBrush is a SolidBrush of Black unless Black equals the unspecified marker.
        long black = ColorValues.Black;
        // 16L marks an unspecified color.
        defaultBrush = black != 16L ? new SolidBrush(black) : UnspecifiedForeground.INSTANCE;
    }

    public static ColorRef merge(ColorRef start, long color, BrushSource brush, float alpha, long fontSize, FontWeightValue fontWeight, FontStyleValue fontStyle, FontFamilyValue fontFamily, FontSynthesisValue fontSynthesis, String featureSettings, long letterSpacing, TextDecorationValue textDecoration, TextAlignment textAlignment, TextIndentValue textIndent, long background, LineHeightStyleValue lineHeightStyle, ShadowStyle shadow, StreamSettings streamSettings) {
        UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
        ForegroundStyle foreground;
        ForegroundStyle mergedForeground;
        // Masking keeps only the unit byte; this one test decides both the early exit and the
        // merged font size.
        long fontSizeUnit = fontSize & 0xff00000000L;
        // Nothing to merge when every given value is unset or already equal to the start style.
        if (fontSizeUnit == 0L || Defaults3.isEqual(fontSize, start.fontSize)) {
            // A non-null brush skips the color test since the brush and alpha tests decide; with a
            // null brush, start's foreground must also report no brush. fontSynthesis is compared
            // by identity, the rest by equals.
            if ((brush != null || color == 16L || Candidate.isSame(color, start.foreground.getColor()))
                    && (fontStyle == null || fontStyle.equals(start.fontStyle))
                    && (fontWeight == null || fontWeight.equals(start.fontWeight))
                    && (fontSynthesis == null || fontSynthesis == start.fontSynthesis)
                    && ((letterSpacing & 0xff00000000L) == 0L || Defaults3.isEqual(letterSpacing, start.letterSpacing))
                    && (lineHeightStyle == null || lineHeightStyle.equals(start.lineHeightStyle))
                    && ModifierUtils.equalsNullable(brush, start.foreground.getBrush())
                    && (brush == null || alpha == start.foreground.getAlpha())
                    && (fontFamily == null || fontFamily.equals(start.fontFamily))
                    && (featureSettings == null || featureSettings.equals(start.featureSettings))
                    && (textDecoration == null || textDecoration.equals(start.textDecoration))
                    && (textAlignment == null || textAlignment.equals(start.textAlignment))
                    && (textIndent == null || textIndent.equals(start.textIndent))
                    && (background == 16L || Candidate.isSame(background, start.background))
                    && (shadow == null || shadow.equals(start.shadow))
                    && (streamSettings == null || streamSettings.equals(start.streamSettings))) {
                // start itself is returned, not a copy.
                return start;
            }
        }
        // brush takes precedence over color. A solid spec becomes a SolidBrush with alpha applied
        // by ColorMath.applyAlpha, and a tinted result of 16L becomes unspecified.
        if (brush != null) {
            if (brush instanceof SolidBrushSpec) {
                long tinted = ColorMath.applyAlpha(((SolidBrushSpec) brush).color, alpha);
                if (tinted != 16L) {
                    foreground = new SolidBrush(tinted);
                } else {
                    foreground = unspecified;
                }
            } else if (brush instanceof ShaderBrushSpec) {
                // A NaN alpha is kept here and resolved from start's alpha when both are shader
                // brushes.
                foreground = new BrushForeground((ShaderBrushSpec) brush, alpha);
            } else {
                // Any other BrushSource subtype ends here; null is returned if noWhenBranchMatched
                // returns.
                Assert.noWhenBranchMatched();
                return null;
            }
        } else if (color != 16L) {
            foreground = new SolidBrush(color);
        } else {
            foreground = unspecified;
        }
        ForegroundStyle startForeground = start.foreground;
        boolean isBrushForeground = foreground instanceof BrushForeground;
        // Both shader brushes: the new brush wins and a NaN alpha inherits start's, e.g. NaN over
        // 0.5 gives 0.5.
        if (isBrushForeground && startForeground instanceof BrushForeground) {
            BrushForeground other = (BrushForeground) foreground;
            mergedForeground = new BrushForeground(other.value, Float.isNaN(other.alpha) ? ((BrushForeground) startForeground).alpha : other.alpha);
        } else if ((!isBrushForeground || startForeground instanceof BrushForeground) && (!isBrushForeground && startForeground instanceof BrushForeground || foreground.equals(unspecified))) {
            mergedForeground = startForeground;
        } else {
            mergedForeground = foreground;
        }
        FontSynthesisValue mergedSynthesis;
        long mergedFontSize;
        FontWeightValue mergedWeight;
        FontStyleValue mergedStyle;
        FontFamilyValue mergedFamily;
        String mergedFeatures;
        long mergedSpacing;
        TextDecorationValue mergedDecoration;
        TextAlignment mergedAlignment;
        TextIndentValue mergedIndent;
        long mergedBackground;
        LineHeightStyleValue mergedLineHeight;
        ShadowStyle mergedShadow;
        StreamSettings mergedStreams;
        // E.g. if only a textAlignment different from start's is given, the result is a new
        // ColorRef equal to start except for alignment.
        if (fontSynthesis != null) {
            mergedSynthesis = fontSynthesis;
        } else {
            mergedSynthesis = start.fontSynthesis;
        }
        if (fontSizeUnit != 0L) {
            mergedFontSize = fontSize;
        } else {
            mergedFontSize = start.fontSize;
        }
        if (fontWeight != null) {
            mergedWeight = fontWeight;
        } else {
            mergedWeight = start.fontWeight;
        }
        if (fontStyle != null) {
            mergedStyle = fontStyle;
        } else {
            mergedStyle = start.fontStyle;
        }
        if (fontFamily != null) {
            mergedFamily = fontFamily;
        } else {
            mergedFamily = start.fontFamily;
        }
        if (featureSettings != null) {
            mergedFeatures = featureSettings;
        } else {
            mergedFeatures = start.featureSettings;
        }
        // letterSpacing uses the same unit-byte test as fontSize.
        if ((letterSpacing & 0xff00000000L) != 0L) {
            mergedSpacing = letterSpacing;
        } else {
            mergedSpacing = start.letterSpacing;
        }
        if (textDecoration != null) {
            mergedDecoration = textDecoration;
        } else {
            mergedDecoration = start.textDecoration;
        }
        if (textAlignment != null) {
            mergedAlignment = textAlignment;
        } else {
            mergedAlignment = start.textAlignment;
        }
        if (textIndent != null) {
            mergedIndent = textIndent;
        } else {
            mergedIndent = start.textIndent;
        }
        // 16L leaves start's background in place, so merge cannot set background to that value.
        if (background != 16L) {
            mergedBackground = background;
        } else {
            mergedBackground = start.background;
        }
        if (lineHeightStyle != null) {
            mergedLineHeight = lineHeightStyle;
        } else {
            mergedLineHeight = start.lineHeightStyle;
        }
        if (shadow != null) {
            mergedShadow = shadow;
        } else {
            mergedShadow = start.shadow;
        }
        if (streamSettings != null) {
            mergedStreams = streamSettings;
        } else {
            mergedStreams = start.streamSettings;
        }
        // The constructor takes synthesis after family and before feature settings, an order
        // unlike merge's parameters.
        return new ColorRef(mergedForeground, mergedFontSize, mergedWeight, mergedStyle, mergedFamily, mergedSynthesis, mergedFeatures, mergedSpacing, mergedDecoration, mergedAlignment, mergedIndent, mergedBackground, mergedLineHeight, mergedShadow, mergedStreams);
    }
}
