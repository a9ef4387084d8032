/*
 * Immutable theme values for tiles: nine stored settings (three text styles, two ints, four
 * floats) plus fixed values that every instance shares. copy builds a new tile that keeps the text
 * styles and ints, and takes each of the four floats from either the tile or the arguments
 * according to mask bits. equals, hashCode and toString mix the fixed values in with the stored
 * fields, but only the stored fields can make two tiles differ.
 */
package unnamed;

public final class AhThemeTile {
    public final TextStyle missingArtText;
    public final int pressSurface;
    public final float radius;
    public final float size;
    public final TextStyle subtitle;
    public final TextStyle title;
    public final int videoIconColor;
    public final float videoIconSize;
    public final float wideWidth;

    public AhThemeTile(TextStyle missingArtText, int pressSurface, float radius, float size,
    TextStyle subtitle, TextStyle title, int videoIconColor, float videoIconSize, float wideWidth){
        this.missingArtText = missingArtText;
        this.pressSurface = pressSurface;
        this.radius = radius;
        this.size = size;
        this.subtitle = subtitle;
        this.title = title;
        this.videoIconColor = videoIconColor;
        this.videoIconSize = videoIconSize;
        this.wideWidth = wideWidth;
    }

    // A set bit in mask keeps the tile's own value for that field.
    public static AhThemeTile copy(AhThemeTile tile, float radius, float size, float videoIconSize, float wideWidth, int mask) {
        // The three text styles, pressSurface and videoIconColor always come from tile, whatever
        // mask holds.
        TextStyle missingArtText = tile.missingArtText;
        int pressSurface = tile.pressSurface;
        // Bit 0x4000 keeps tile.radius, and 0x10000, 0x400000 and 0x800000 do the same for size,
        // videoIconSize and wideWidth. Example: mask 0x4000 | 0x800000 keeps radius and wideWidth
        // from tile and takes size and videoIconSize from the arguments. Mask 0 takes all four
        // from the arguments, and other bits have no effect here.
        float newRadius = (mask & 0x4000) != 0 ? tile.radius : radius;
        float newSize = (0x10000 & mask) != 0 ? tile.size : size;
        TextStyle subtitle = tile.subtitle;
        TextStyle title = tile.title;
        int videoIconColor = tile.videoIconColor;
        float newVideoIconSize = (0x400000 & mask) != 0 ? tile.videoIconSize : videoIconSize;
        float newWideWidth = (0x800000 & mask) != 0 ? tile.wideWidth : wideWidth;
        return new AhThemeTile(missingArtText, pressSurface, newRadius, newSize, subtitle, title, videoIconColor,
                newVideoIconSize, newWideWidth);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other){
            return true;
        }
        if (!(other instanceof AhThemeTile)){
            return false;
        }
        AhThemeTile tile = (AhThemeTile) other;
        // Float.compare of each fixed constant with itself is always 0, so those terms are always
        // true and equality rests on the nine stored fields. Float.compare counts two NaN values
        // as equal and 0.0 and -0.0 as different, unlike ==.
        if (!(Float.compare(10.666667F, 10.666667F) == 0 && Float.compare(0.4F, 0.4F) == 0
                && Float.compare(0.45F, 0.45F) == 0 && Float.compare(0.02F, 0.02F) == 0
                && missingArtText.equals(tile.missingArtText)
                && Float.compare(1.0F, 1.0F) == 0 && Float.compare(0.0F, 0.0F) == 0
                && Float.compare(4.0F, 4.0F) == 0 && pressSurface == tile.pressSurface
                && Float.compare(radius, tile.radius) == 0
                && Float.compare(0.0F, 0.0F) == 0 && Float.compare(size, tile.size) == 0
                && subtitle.equals(tile.subtitle)
                && title.equals(tile.title) && Float.compare(8.0F, 8.0F) == 0 && videoIconColor == tile.videoIconColor
                && Float.compare(4.0F, 4.0F) == 0
                && Float.compare(videoIconSize, tile.videoIconSize) == 0
                && Float.compare(wideWidth, tile.wideWidth) == 0)){
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode(){
        // The fixed constants and missingArtText are folded in first, then each remaining field is
        // mixed in with multiplier 31, in the same order equals compares them. Float.hashCode
        // agrees with Float.compare, so equal tiles hash alike as long as the text styles'
        // hashCode agrees with their equals.
        int result = CommonUtils.hashFloat(4.0F,
                CommonUtils.hashInt(536870911,
                CommonUtils.hashInt(-1446413,
                CommonUtils.hashInt(-15064525,
                CommonUtils.hashInt(-10853256,
                CommonUtils.hashFloat(0.0F,
                CommonUtils.hashFloat(1.0F,
                CommonUtils.hashObject(CommonUtils.hashFloat(0.02F, CommonUtils.hashFloat(0.45F,
                CommonUtils.hashLong(CommonUtils.hashFloat(0.4F, Float.hashCode(10.666667F) * 31, 31), 31, 150L), 31),
                31), 31, this.missingArtText), 31), 31), 31), 31), 31), 31), 31);
        int withPress = CommonUtils.hashInt(this.pressSurface, result, 31);
        int withRadius = CommonUtils.hashFloat(0.0F, CommonUtils.hashFloat(radius, withPress, 31), 31);
        int withTitles = CommonUtils.hashFloat(8.0F,
                CommonUtils.hashObject(CommonUtils.hashObject(CommonUtils.hashFloat(size, withRadius, 31), 31, subtitle),
                31, title), 31);
        int withIconColor = CommonUtils.hashFloat(4.0F, CommonUtils.hashInt(videoIconColor, withTitles, 31), 31);
        int withIconSize = CommonUtils.hashFloat(videoIconSize, withIconColor, 31);
        // wideWidth is added last, without a further multiply by 31.
        return Float.hashCode(wideWidth) + withIconSize;
    }

    @Override
    public final String toString(){
        StringBuilder sb = new StringBuilder();
        // The values written here as literals are not fields, so every tile prints the same ones;
        // only the stored fields are read from the instance.
        sb.append("AhThemeTile(gap=10.666667, loadingCoverDim=0.4, loadingFadeIn=150, " +
                "loadingMiniArtDim=0.45, logoMarginShare=0.02, missingArtText=");
        sb.append(missingArtText);
        sb.append(", missingFillAlpha=1.0, outlineAlpha=0.0, plate=-10853256, plateDark=-15064525, plateLight=-1446413, " +
                "plateStroke=536870911, pressInset=4.0, pressSurface=");
        sb.append(pressSurface);
        sb.append(", radius=");
        sb.append(radius);
        sb.append(", shadowAlpha=0.0, size=");
        sb.append(size);
        sb.append(", subtitle=");
        sb.append(subtitle);
        sb.append(", title=");
        sb.append(title);
        sb.append(", titleInset=8.0, videoIconColor=");
        sb.append(videoIconColor);
        sb.append(", videoIconGap=4.0, videoIconSize=");
        sb.append(videoIconSize);
        sb.append(", wideWidth=");
        sb.append(wideWidth);
        sb.append(")");
        return sb.toString();
    }
}
