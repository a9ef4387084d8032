/*
 * A TextMeasureBase whose isPrecomputedText is true only for android.text.PrecomputedText
 * instances, so false for null.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextFilter extends TextMeasureBase {
    @Override
    public final boolean isPrecomputedText(CharSequence text) {
        if (!(text instanceof PrecomputedText)) return false;
        return true;
    }

    public PrecomputedTextFilter(int value) {
        super(value);
    }
}
