/*
 * Sets each line's height by rescaling the font descent by target/natural and then placing the
 * ascent exactly the target height above it.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

// Scales the font metrics so that every line takes the given height.
public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int naturalHeight = fm.descent - fm.ascent;
        // A zero or negative natural height is left untouched, which also avoids dividing by zero.
        if (naturalHeight <= 0) {
            return;
        }
        int targetHeight = (int) ((float) Math.ceil(this.lineHeight));
        // For example, ascent -20 and descent 5 (natural 25) with lineHeight 30 give descent
        // ceil(5×1.2)=6 and ascent -24.
        fm.descent = (int) Math.ceil((double) fm.descent * (targetHeight * 1.0f / (float) naturalHeight));
        fm.ascent = fm.descent - targetHeight;
    }
}
