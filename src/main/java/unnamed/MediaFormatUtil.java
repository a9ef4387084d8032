package unnamed;

public abstract class MediaFormatUtil {
    public static final int defaultInt;
    public static final long defaultLong;

    static {
        defaultInt = 0;
        tf3[] units = sf3.b;
        defaultLong = sf3.c;
    }

    /**
     * Returns {@code format} itself when every given value is unset (0 or null) or equal to it;
     * otherwise a new one where unset values are taken from {@code format}.
     */
    public static final if2 copyWith(if2 format, int firstMode, int secondMode, long lineValue, se3 key, PlatformParagraphStyle platformStyle, pl1 region, int thirdMode, int fourthMode, hf3 meta) {
        // A zero mode or a null object counts as unset. lineValue counts as unset when its bits 32
        // to 39 (mask 0xff00000000) are all zero.
        if (firstMode == 0 || firstMode == format.a) {
            tf3[] units = sf3.b;
            if (((lineValue & 0xff00000000L) == 0L || sf3.a(lineValue, format.c)) && (key == null || key.equals(format.d)) && (secondMode == 0 || secondMode == format.b)
                    && (platformStyle == null || platformStyle.equals(format.e)) && (region == null || region.equals(format.f)) && (thirdMode == 0 || thirdMode == format.g)
                    && (fourthMode == 0 || fourthMode == format.h) && (meta == null || meta.equals(format.i))) {
                return format;
            }
        }
        tf3[] units = sf3.b;
        // For example, lineValue 0x00000000FFFFFFFF has those bits clear, so format.c is kept;
        // 0x0100000000 replaces it.
        long mergedLineValue = (lineValue & 0xff00000000L) == 0L ? format.c : lineValue;
        se3 mergedKey = key == null ? format.d : key;
        int mergedFirstMode = firstMode == 0 ? format.a : firstMode;
        int mergedSecondMode = secondMode == 0 ? format.b : secondMode;
        PlatformParagraphStyle basePlatformStyle = format.e;
        // A null argument keeps the format's style, the same rule as the other object fields.
        PlatformParagraphStyle mergedPlatformStyle = basePlatformStyle != null && platformStyle == null ? basePlatformStyle : platformStyle;
        pl1 mergedRegion = region == null ? format.f : region;
        int mergedThirdMode = thirdMode == 0 ? format.g : thirdMode;
        int mergedFourthMode = fourthMode == 0 ? format.h : fourthMode;
        hf3 mergedMeta = meta == null ? format.i : meta;
        return new if2(mergedFirstMode, mergedSecondMode, mergedLineValue, mergedKey, mergedPlatformStyle, mergedRegion, mergedThirdMode, mergedFourthMode, mergedMeta);
    }
}
