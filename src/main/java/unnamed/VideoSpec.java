/*
 * Mutable record of twenty-two public fields, created empty and then assigned field by field.
 * Equality and hashing compare all twenty-two by value, so two specs with the same settings match
 * whatever their identity.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class VideoSpec {
    public float inset;
    public float cornerRadius;
    public float titleLine;
    public float subtitleLine;
    public float titleGap;
    public float controlSize;
    public float controlGap;
    public float playSize;
    public float scrubberHeight;
    public float thumbSize;
    public float timeLine;
    public float bottomPad;
    public int titleMaxLines;
    public float topPad;
    public float sidePad;
    public float scrimTop;
    public float scrimBottom;
    public float fadeIn;
    public float fadeOut;
    public float hideDelay;
    /**
     * The only reference field. It starts null, and two null alignments count as equal under
     * Objects.equals.
     */
    public Align titleAlign;
    public float aspectRatio;

    /**
     * Leaves every float and titleMaxLines at 0 and titleAlign null; nothing here validates or
     * fills them.
     */
    public VideoSpec() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoSpec)) {
            return false;
        }
        VideoSpec that = (VideoSpec) other;
        // Objects.equals boxes each float into a Float, whose equals compares bit patterns. So NaN
        // equals NaN, while 0.0f and -0.0f differ, which is not how == behaves.
        return Objects.equals(inset, that.inset)
                && Objects.equals(cornerRadius, that.cornerRadius)
                && Objects.equals(titleLine, that.titleLine)
                && Objects.equals(subtitleLine, that.subtitleLine)
                && Objects.equals(titleGap, that.titleGap)
                && Objects.equals(controlSize, that.controlSize)
                && Objects.equals(controlGap, that.controlGap)
                && Objects.equals(playSize, that.playSize)
                && Objects.equals(scrubberHeight, that.scrubberHeight)
                && Objects.equals(thumbSize, that.thumbSize)
                && Objects.equals(timeLine, that.timeLine)
                && Objects.equals(bottomPad, that.bottomPad)
                && Objects.equals(titleMaxLines, that.titleMaxLines)
                && Objects.equals(topPad, that.topPad)
                && Objects.equals(sidePad, that.sidePad)
                && Objects.equals(scrimTop, that.scrimTop)
                && Objects.equals(scrimBottom, that.scrimBottom)
                && Objects.equals(fadeIn, that.fadeIn)
                && Objects.equals(fadeOut, that.fadeOut)
                && Objects.equals(hideDelay, that.hideDelay)
                && Objects.equals(titleAlign, that.titleAlign)
                && Objects.equals(aspectRatio, that.aspectRatio);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes all twenty-two values into an array and combines them like
        // Arrays.hashCode: it starts at 1 and applies 31 * h + element, with null counting 0. This
        // keeps it consistent with equals, including the NaN and signed-zero rules for Float.
        return Objects.hash(inset, cornerRadius, titleLine, subtitleLine, titleGap, controlSize, controlGap, playSize, scrubberHeight, thumbSize, timeLine, bottomPad, titleMaxLines, topPad, sidePad, scrimTop, scrimBottom, fadeIn, fadeOut, hideDelay, titleAlign, aspectRatio);
    }
}
