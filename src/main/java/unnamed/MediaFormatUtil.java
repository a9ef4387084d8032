/*
 * Merges paragraph-style overrides into an existing ParagraphStyle. Zero ints, null objects and a
 * line value whose bits 32–39 are clear all count as unset. When nothing set differs from the
 * base, the base instance itself is returned. Otherwise each unset argument is filled from the
 * base to build a new style.
 */
package unnamed;

public abstract class MediaFormatUtil {
    public static final int defaultInt;
    public static final long defaultLong;

    static {
        // defaultInt is 0, matching the "unset" marker for the int modes, and defaultLong is
        // TextUnit.UNSPECIFIED.
        defaultInt = 0;
        TextUnitType[] units = TextUnitType.values();
        defaultLong = TextUnit.UNSPECIFIED;
    }

    /**
     * Returns {@code format} itself when every given value is unset (0 or null) or equal to it;
     * otherwise a new one where unset values are taken from {@code format}.
     */
    public static final ParagraphStyle copyWith(ParagraphStyle format, int firstMode, int secondMode, long lineValue, TextIndentValue key, PlatformParagraphStyle platformStyle, LineHeightStyleValue region, int thirdMode, int fourthMode, TextMotion meta) {
        // Every argument must be unset or equal to its base field for the early return. Example:
        // all arguments unset returns format itself, while firstMode 3 against a textAlign of 1
        // builds a new style.
        if (firstMode == 0 || firstMode == format.textAlign) {
            TextUnitType[] units = TextUnitType.values();
            // secondMode is checked against textDirection, thirdMode against lineBreak and
            // fourthMode against hyphens, the same pairing the merge below uses.
            if (((lineValue & 0xff00000000L) == 0L || TextUnit.equalsPacked(lineValue, format.lineHeight)) && (key == null || key.equals(format.textIndent)) && (secondMode == 0 || secondMode == format.textDirection)
                    && (platformStyle == null || platformStyle.equals(format.platformStyle)) && (region == null || region.equals(format.lineHeightStyle)) && (thirdMode == 0 || thirdMode == format.lineBreak)
                    && (fourthMode == 0 || fourthMode == format.hyphens) && (meta == null || meta.equals(format.textMotion))) {
                return format;
            }
        }
        TextUnitType[] units = TextUnitType.values();
        // For example, lineValue 0x00000000FFFFFFFF has those bits clear, so format.lineHeight is kept;
        // 0x0100000000 replaces it.
        long mergedLineValue = (lineValue & 0xff00000000L) == 0L ? format.lineHeight : lineValue;
        TextIndentValue mergedKey = key == null ? format.textIndent : key;
        int mergedFirstMode = firstMode == 0 ? format.textAlign : firstMode;
        int mergedSecondMode = secondMode == 0 ? format.textDirection : secondMode;
        PlatformParagraphStyle basePlatformStyle = format.platformStyle;
        // This is the same as taking platformStyle when it is given and the base value otherwise.
        PlatformParagraphStyle mergedPlatformStyle = basePlatformStyle != null && platformStyle == null ? basePlatformStyle : platformStyle;
        LineHeightStyleValue mergedRegion = region == null ? format.lineHeightStyle : region;
        int mergedThirdMode = thirdMode == 0 ? format.lineBreak : thirdMode;
        int mergedFourthMode = fourthMode == 0 ? format.hyphens : fourthMode;
        TextMotion mergedMeta = meta == null ? format.textMotion : meta;
        // Constructor order: textAlign, textDirection, lineHeight, textIndent, platformStyle,
        // lineHeightStyle, lineBreak, hyphens, textMotion.
        return new ParagraphStyle(mergedFirstMode, mergedSecondMode, mergedLineValue, mergedKey, mergedPlatformStyle, mergedRegion, mergedThirdMode, mergedFourthMode, mergedMeta);
    }
}
