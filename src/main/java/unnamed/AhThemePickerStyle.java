/*
 * Holds one float and six text styles in final fields for a theme picker, next to a fixed set of
 * size values that appear only as literals. withGlyph is the only copy helper, and it changes just
 * the float. equals, hashCode and toString each mix those literals with the seven fields. A
 * literal always compares equal to itself, so two instances are equal exactly when their glyph
 * values and all six styles match. hashCode reads the same seven fields, so equal instances hash
 * alike.
 */
package unnamed;

public final class AhThemePickerStyle {

    /**
     * Compared with Float.compare in equals, so NaN equals NaN, while 0.0f and -0.0f count as
     * different.
     */
    public final float glyph;

    /**
     * equals calls equals on each of the six style fields of this instance, so none of them may be
     * null when equals runs.
     */
    public final TextStyle line;

    public final TextStyle mediaTitle;

    public final TextStyle name;

    public final TextStyle provider;

    public final TextStyle status;

    public final TextStyle thisSpeaker;

    /**
     * Stores the arguments as given, without checks, so the caller's style objects are shared
     * rather than copied.
     */
    public AhThemePickerStyle(float glyph, TextStyle line, TextStyle mediaTitle, TextStyle name,
            TextStyle provider, TextStyle status, TextStyle thisSpeaker) {

        this.glyph = glyph;

        this.line = line;

        this.mediaTitle = mediaTitle;

        this.name = name;

        this.provider = provider;

        this.status = status;

        this.thisSpeaker = thisSpeaker;

    }

    /**
     * Builds a new instance with the given glyph and every other field taken from instance, which
     * is left unchanged. Example: withGlyph(s, 24f) gives a style whose six styles are the same
     * objects as in s and whose glyph is 24f. A null instance fails at the first field read.
     */
    public static AhThemePickerStyle withGlyph(AhThemePickerStyle instance, float glyph) {

        var line = instance.line;

        var mediaTitle = instance.mediaTitle;

        var name = instance.name;

        var provider = instance.provider;

        var status = instance.status;

        var thisSpeaker = instance.thisSpeaker;

        return new AhThemePickerStyle(glyph, line, mediaTitle, name, provider, status, thisSpeaker);

    }

    @Override
    public final boolean equals(Object instance) {

        // The same reference is equal without reading any field.
        if (this != instance) {

            // null or any other type falls through to false.
            if (instance instanceof AhThemePickerStyle) {

                var other = (AhThemePickerStyle)instance;

                // Every literal pair compares a constant with itself and is always true. The
                // result therefore rests on glyph through Float.compare and on the six styles
                // through their equals. The checks short-circuit, so a mismatch stops the chain at
                // that field.
                return Float.compare(40.0f, 40.0f) == 0 && Float.compare(16.0f, 16.0f) == 0

                        && Float.compare(4.0f, 4.0f) == 0 && Float.compare(1.0f, 1.0f) == 0

                        && Float.compare(108.0f, 108.0f) == 0 && Float.compare(12.0f, 12.0f) == 0

                        && Float.compare(4.0f, 4.0f) == 0

                        && Float.compare(this.glyph, other.glyph) == 0

                        && Float.compare(8.0f, 8.0f) == 0 && Float.compare(4.0f, 4.0f) == 0

                        && Float.compare(12.0f, 12.0f) == 0 && this.line.equals(other.line)

                        && Float.compare(12.0f, 12.0f) == 0 && Float.compare(4.0f, 4.0f) == 0

                        && Float.compare(8.0f, 8.0f) == 0 && Float.compare(16.0f, 16.0f) == 0

                        && Float.compare(4.0f, 4.0f) == 0 && this.mediaTitle.equals(other.mediaTitle)

                        && this.name.equals(other.name) && Float.compare(20.0f, 20.0f) == 0

                        && Float.compare(48.0f, 48.0f) == 0 && Float.compare(104.0f, 104.0f) == 0

                        && Float.compare(12.0f, 12.0f) == 0

                        && Float.compare(9999.0f, 9999.0f) == 0

                        && this.provider.equals(other.provider) && Float.compare(8.0f, 8.0f) == 0

                        && Float.compare(64.0f, 64.0f) == 0 && Float.compare(16.0f, 16.0f) == 0

                        && Float.compare(12.0f, 12.0f) == 0 && Float.compare(16.0f, 16.0f) == 0

                        && this.status.equals(other.status) && Float.compare(20.0f, 20.0f) == 0

                        && Float.compare(48.0f, 48.0f) == 0

                        && Float.compare(9999.0f, 9999.0f) == 0

                        && Float.compare(124.0f, 124.0f) == 0 && Float.compare(2.0f, 2.0f) == 0

                        && this.thisSpeaker.equals(other.thisSpeaker) && Float.compare(52.0f, 52.0f) == 0

                        && Float.compare(40.0f, 40.0f) == 0 && Float.compare(20.0f, 20.0f) == 0

                        && Float.compare(12.0f, 12.0f) == 0;

            }

            return false;

        }

        return true;

    }

    @Override
    public final int hashCode() {

        // The seed Float.hashCode(40.0f) * 31 is folded through six more literal floats with
        // multiplier 31, so head depends only on constants and is the same for every instance.
        int head = CommonUtils.hashFloat(4.0f,
                CommonUtils.hashFloat(12.0f,
                CommonUtils.hashFloat(108.0f,
                CommonUtils.hashFloat(1.0f,
                CommonUtils.hashFloat(4.0f,
                CommonUtils.hashFloat(16.0f, Float.hashCode(40.0f) * 31, 31), 31), 31), 31), 31),
                31);

        // From here each of the seven fields is mixed in, in the order equals reads them, between
        // further literal floats.
        int hash = CommonUtils.hashFloat(this.glyph, head, 31);

        hash = CommonUtils.hashFloat(8.0f, hash, 31);

        hash = CommonUtils.hashFloat(4.0f, hash, 31);

        hash = CommonUtils.hashFloat(12.0f, hash, 31);

        hash = CommonUtils.hashObject(hash, 31, this.line);

        hash = CommonUtils.hashFloat(12.0f, hash, 31);

        hash = CommonUtils.hashFloat(4.0f, hash, 31);

        hash = CommonUtils.hashFloat(8.0f, hash, 31);

        hash = CommonUtils.hashFloat(16.0f, hash, 31);

        hash = CommonUtils.hashFloat(4.0f, hash, 31);

        hash = CommonUtils.hashObject(hash, 31, this.mediaTitle);

        hash = CommonUtils.hashObject(hash, 31, this.name);

        hash = CommonUtils.hashFloat(20.0f, hash, 31);

        hash = CommonUtils.hashFloat(48.0f, hash, 31);

        hash = CommonUtils.hashFloat(104.0f, hash, 31);

        hash = CommonUtils.hashFloat(12.0f, hash, 31);

        hash = CommonUtils.hashFloat(9999.0f, hash, 31);

        hash = CommonUtils.hashObject(hash, 31, this.provider);

        hash = CommonUtils.hashFloat(8.0f, hash, 31);

        hash = CommonUtils.hashFloat(64.0f, hash, 31);

        hash = CommonUtils.hashFloat(16.0f, hash, 31);

        hash = CommonUtils.hashFloat(12.0f, hash, 31);

        hash = CommonUtils.hashFloat(16.0f, hash, 31);

        hash = CommonUtils.hashObject(hash, 31, this.status);

        hash = CommonUtils.hashFloat(20.0f, hash, 31);

        hash = CommonUtils.hashFloat(48.0f, hash, 31);

        hash = CommonUtils.hashFloat(9999.0f, hash, 31);

        hash = CommonUtils.hashFloat(124.0f, hash, 31);

        hash = CommonUtils.hashFloat(2.0f, hash, 31);

        hash = CommonUtils.hashObject(hash, 31, this.thisSpeaker);

        hash = CommonUtils.hashFloat(52.0f, hash, 31);

        hash = CommonUtils.hashFloat(40.0f, hash, 31);

        hash = CommonUtils.hashFloat(20.0f, hash, 31);

        // The last literal is added rather than folded, so it shifts every hash by the same
        // amount.
        return Float.hashCode(12.0f) + hash;

    }

    @Override
    public final String toString() {

        // Only the seven fields vary in the output. Every other name=value pair is fixed text, and
        // the label reads AhThemePicker rather than the class name.
        StringBuilder builder = new StringBuilder("AhThemePicker(art=40.0, artGap=16.0, artRadius=4.0, border=1.0, footerHeight=108.0, footerPad=12.0, footerPadTop=4.0, glyph=");

        builder.append(this.glyph);

        builder.append(", glyphGap=8.0, hintPadBottom=4.0, hintPadTop=12.0, line=");

        builder.append(this.line);

        builder.append(", lineGlyph=12.0, lineGlyphGap=4.0, listPadY=8.0, mediaPadBottom=16.0, mediaPadTop=4.0, mediaTitle=");

        CommonUtils.appendValues(builder, this.mediaTitle, ", name=", this.name,
                ", panelPad=20.0, playHeight=48.0, playMinWidth=104.0, playPadX=12.0, playRadius=9999.0, provider=");

        CommonUtils.appendValues(builder, this.provider, ", rowGap=8.0, rowMinHeight=64.0, rowPadX=16.0, rowPadY=12.0, rowRadius=16.0, status=", this.status,
                ", statusTop=20.0, tabHeight=48.0, tabRadius=9999.0, tabWidth=124.0, textGapSmall=2.0, thisSpeaker=");

        return builder.append(this.thisSpeaker)
                .append(", titleHeight=52.0, titleHeightCompact=40.0, titlePadTop=20.0, titlePadTopCompact=12.0)")
                .toString();

    }

}
