/*
 * Changes font metrics so each line spans lineHeight pixels, dividing the extra or missing space
 * between top and bottom by topRatio. The first call that resolves the edges caches them in
 * fields, and later calls reuse them. The first line (start 0) takes resolvedAscent and the line
 * ending at spanIndex takes resolvedDescent. Those two edges can keep the font's own values when
 * ascentAligned or descentAligned is set. Every other edge takes the computed values.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class RatioLineHeightSpan implements LineHeightSpan {

    public final float lineHeight;

    public final int spanIndex;

    public final boolean ascentAligned;
    public final boolean descentAligned;

    public final float topRatio;

    public final int alignMode;

    /**
     * Distance the resolved edges reach past the font's own ascent and descent; 0 when metrics are
     * kept or mode 2 applies.
     */
    public int extraAscent;
    public int extraDescent;

    public int resolvedAscent;
    public int resolvedDescent;

    public int computedAscent;
    public int computedDescent;

    public RatioLineHeightSpan(float lineHeight, int spanIndex, boolean ascentAligned,boolean descentAligned, float topRatio, int alignMode) {
        this.lineHeight = lineHeight;
        this.spanIndex = spanIndex;
        this.ascentAligned = ascentAligned;
        this.descentAligned = descentAligned;
        this.topRatio = topRatio;
        this.alignMode = alignMode;

        resolvedAscent = Integer.MIN_VALUE;
        computedAscent = Integer.MIN_VALUE;
        computedDescent = Integer.MIN_VALUE;
        resolvedDescent = Integer.MIN_VALUE;

        // -1 is the only value allowed outside [0, 1], so 1.5, for example, fails the requirement.
        boolean isValidTop = (0.0f <= topRatio && topRatio <= 1.0f) || topRatio == -1.0f;
        if (!isValidTop)
            Assert.failRequirement("topRatio should be in [0..1] range or -1");
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int ascent, int descent, Paint.FontMetricsInt fm) {
        int originalHeight = fm.descent - fm.ascent;
        // A non-positive metrics height leaves fm untouched.
        if (originalHeight <= 0) return;

        boolean startFlag = (start == 0);
        boolean topLine = end == spanIndex;

        // A single line that is both first and last, with both edges aligned, keeps its metrics
        // unless alignMode is 2.
        boolean skipAdjust = startFlag && topLine && ascentAligned && descentAligned &&
                alignMode != 2;
        if (skipAdjust)
            return;

        if (resolvedAscent == Integer.MIN_VALUE) { // computed once, on the first call

            // Example: lineHeight 30.2 with ascent -20 and descent 5 gives height 25, spacing 31
            // and extra 6.
            int spacing = (int) (float) Math.ceil(lineHeight), extra = spacing - originalHeight;
            // Mode 1 never shrinks a line: a zero or negative extra keeps the font's metrics.
            if (alignMode == 1 && extra <= 0) {
                computedAscent = fm.ascent;
                computedDescent = fm.descent;

                resolvedAscent = computedAscent;
                resolvedDescent = computedDescent;

                extraAscent = 0;
                extraDescent = 0;
            } else {
                // -1 means: use the font's own ascent share of its height.
                float r = topRatio;
                // For instance, ascent -20 and descent 5 give r = 20 / 25 = 0.8.
                if (r == -1.0f)
                    r = Math.abs((float) fm.ascent) / (fm.descent - fm.ascent);

                // topRatio is the share of extra space that goes to the top. With extra 6 and r
                // 0.8, ceil(0.2 * 6) = 2 is added below, so the descent becomes 7 and the ascent 7
                // - 31 = -24. With extra -5 and r 0.5, ceil(-2.5) = -2.
                int extraSecondStepCotent = extra <= 0 ? (int) (float) Math.ceil(extra * r) : (int) (float) Math.ceil((1 - r) * extra);
                int newAscent = fm.descent + extraSecondStepCotent;

                computedDescent = newAscent;
                int newDescent1 = newAscent - spacing;
                computedAscent = newDescent1;
                // Aligned edges keep the font's value. In the extra-6 example the extras are then
                // 4 and 2.
                if (alignMode == 0 || extra >= 0) {
                    int newDescent1Adjusted = ascentAligned ? fm.ascent : newDescent1;

                    resolvedAscent = newDescent1Adjusted;
                    int newAscentAdjusted = descentAligned ? fm.descent : newAscent;
                    resolvedDescent = newAscentAdjusted;
                    extraAscent = (fm.ascent - newDescent1Adjusted);
                    extraDescent = (newAscentAdjusted - (fm.descent));
                } else if (alignMode == 2) {
                    resolvedAscent = this.ascentAligned ? Math.max(fm.ascent, newDescent1) : Math.min(fm.ascent, newDescent1);
                    resolvedDescent = this.descentAligned ? Math.min(fm.descent, computedDescent) : Math.max(fm.descent, computedDescent);
                    extraAscent = 0;
                    extraDescent = 0;
                }
            }
        }

        // Lines in the middle always get the full computed spacing.
        fm.ascent = startFlag ? resolvedAscent : computedAscent;
        fm.descent = topLine ? resolvedDescent : computedDescent;
    }
}
