/*
 * Turns theme text styles into cached Compose text styles and builds easing-based animation specs,
 * converting sizes through the device-class converter and dividing by density. getTextStyle builds
 * one ComposeTextStyle per (style, default color) pair on the first request, using the provider's
 * typeface, and returns that instance afterwards. textStyle derives weight variants from the
 * color-0 entry. Animation specs are built fresh on each call from an Elevation's curve values.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlin.math.MathKt;
import android.graphics.Typeface;

import java.util.HashMap;

public final class TextStyleFactory {
    /**
     * Keyed by Pair(style, default color); entries are never removed, so the map grows with each
     * distinct pair requested.
     */
    public final HashMap cache;
    public final float density;
    public final float fontScale;
    public final boolean includeFontPadding;
    public final int maxLines;
    public final int minLines;
    public final boolean tabularNumbers;
    public final Theme textMeasurer;
    public final Function1 typefaceProvider;
    public final AhDeviceClass unitConverter;
    /** The screen's height in pixels. */
    public final int height;

    public TextStyleFactory(Theme textMeasurer, AhDeviceClass unitConverter, float density, float fontScale, boolean includeFontPadding, int maxLines, int minLines, Function1 typefaceProvider, boolean tabularNumbers, int height) {
        this.textMeasurer = textMeasurer;
        this.unitConverter = unitConverter;
        this.density = density;
        this.fontScale = fontScale;
        this.includeFontPadding = includeFontPadding;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.typefaceProvider = typefaceProvider;
        this.tabularNumbers = tabularNumbers;
        this.height = height;
        this.cache = new HashMap();
        new HashMap();
    }

    /**
     * Whether the nav rail shows as the collapsed column that widens while it holds the d-pad's
     * focus (on TVs) rather than at the core's pixel positions (on hubs).
     */
    public final boolean isCompact() {
        return this.unitConverter.formFactor == DeviceType.TV;
    }

    public final int computeWidth(TextStyle t) {
        t.getClass();
        // Multiplies the converter's scaled size by the style's lineHeight and rounds to the
        // nearest int; a scaled 16 with lineHeight 1.5 gives 24.
        return MathKt.roundToInt(this.unitConverter.scaleValue(t) * t.lineHeight);
    }

    public final float normalizeFloat(float value) {
        // Divides the converter's pixel value by density; 48 at density 2 gives 24.
        return this.unitConverter.scalePx(value) / this.density;
    }

    public final float normalizeInt(Integer value) {
        // Rounds after applying fontScale but before dividing by density: 15 at fontScale 1.3 is
        // 19.5, rounded to 20, then 10 at density 2.
        return MathKt.roundToInt(value.floatValue() * this.fontScale) / this.density;
    }

    public final float scaleFloat(float value) {
        // Uses the converter's scale field directly, with no rounding; 10 at scale 1.5 and density
        // 2 gives 7.5.
        return (value * this.unitConverter.scale) / this.density;
    }

    public final AnimSpec createAnimationSpec(Elevation t) {
        t.getClass();
        // Passes 150 and 2 unchanged to Items.createSpec, together with the easing built from the
        // Elevation's fields.
        return Items.createSpec(150, 2, toAnimationParams(t));
    }

    /** The curve's cubic-bezier easing; its last control value is 1. */
    public static CubicBezierEasing toAnimationParams(Elevation t) {
        t.getClass();
        return new CubicBezierEasing(t.value, t.duration, t.delay, 1.0F);
    }

    public static AnimSpec getDefaultSpec(TextStyleFactory factory) {
        // Uses the theme's standard motion curve; each call builds a new spec and nothing is
        // cached.
        return factory.createAnimationSpec(factory.textMeasurer.motion.standard);
    }

    /** The style at the given weight; its color is left for the caller to set. */
    public final ComposeTextStyle textStyle(TextStyle style, FontWeight fontWeight) {
        // Every setting but the weight (bit 2) stays the cached style's.
        return ComposeTextStyle.a(getTextStyle(style, 0), 0L, 0L, fontWeight, 0, 0L, 0, ~4);
    }

    public final ComposeTextStyle getTextStyle(TextStyle style, int defaultColor) {
        style.getClass();
        Pair key = new Pair(style, Integer.valueOf(defaultColor));
        HashMap cache = this.cache;
        // A hit returns the stored instance, so every caller with the same style and color shares
        // one object.
        Object obj = cache.get(key);
        if (obj == null) {
            float scaled = this.unitConverter.scaleValue(style);
            float f2 = this.density;
            // fontSize and lineHeight are packed with the same first argument; letterSpacing uses
            // a different one.
            long fontSize = ComposeUtils2.packFloatBits(4294967296L, scaled / f2);
            long packedColor = ColorUtils.fromArgb(defaultColor);
            // Line height comes from computeWidth's rounded pixel value, so it is a whole number
            // of pixels before the division by density.
            long lineHeight = ComposeUtils2.packFloatBits(4294967296L, computeWidth(style) / f2);
            FontWeight fontWeight = new FontWeight(style.fontWeight);
            long letterSpacing = ComposeUtils2.packFloatBits(8589934592L, 0.0f);
            // The provider is called only on a cache miss, so the typeface it gives for a style is
            // fixed in the cached entry.
            Typeface typeface = (Typeface) this.typefaceProvider.invoke(style);
            MultiTypeHolder typefaceHolder = new MultiTypeHolder(5, typeface);
            LoadedFontFamily fontFamily = new LoadedFontFamily(typefaceHolder);
            // With tabularNumbers set, the tnum font feature is requested so that digits share one
            // width; otherwise no feature settings are passed.
            String fontFeatureSettings = this.tabularNumbers ? "tnum" : null;
            PlatformTextStyle platformTextStyle = new PlatformTextStyle(new PlatformParagraphStyle());
            LineBreak lineBreak = new LineBreak(ComposeUtils.SIMPLE);
            ComposeTextStyle textStyle = new ComposeTextStyle(packedColor, fontSize, fontWeight, new FontStyle(0), fontFamily, fontFeatureSettings, letterSpacing, lineHeight, platformTextStyle, lineBreak, 15073032);
            cache.put(key, textStyle);
            obj = textStyle;
        }
        return (ComposeTextStyle) obj;
    }
}
