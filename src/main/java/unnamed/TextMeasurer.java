package unnamed;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Measures a text in a ComposeTextStyle before it is drawn, so that a layout can be sized from its
 * labels: the laid-out size in px and the number of lines, at the composition's density and font
 * scale.
 */
public final class TextMeasurer {
    /** Pixels per sp: density times font scale. */
    public final float pxPerSp;

    public TextMeasurer(float pxPerSp) {
        this.pxPerSp = pxPerSp;
    }

    /** The measurer for the composition's density and font scale, kept while those stay the same. */
    public static final TextMeasurer rememberMeasurer(Composer composer) {
        TextStyleFactory styles = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
        float pxPerSp = styles.density * styles.fontScale;
        boolean changed = composer.changed(pxPerSp);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerEmpty.EMPTY) {
            remembered = new TextMeasurer(pxPerSp);
            composer.updateRememberedValue(remembered);
        }
        return (TextMeasurer) remembered;
    }

    /**
     * Lays text out in style within constraints (a packed Constraints; unbounded width when its
     * bit is set in defaults) on at most maxLines lines (all lines when its bit is set). Bit 4 of
     * defaults takes the maxLines default and bit 5 the constraints default.
     */
    public static final TextLayoutResult measure(TextMeasurer measurer, String text, ComposeTextStyle style, int maxLines,
            long constraints, int defaults) {
        int lines = (defaults & 0x10) != 0 ? Integer.MAX_VALUE : maxLines;
        int maxWidth = (defaults & 0x20) != 0 ? Constraints.INFINITY : Constraints.maxWidth(constraints);
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        // The font size is packed as a TextUnit: the unit type in the high word, the float in the low.
        paint.setTextSize(Float.intBitsToFloat((int) style.fontSize) * measurer.pxPerSp);
        if (style.fontWeight != null && style.fontWeight.value >= FontWeight.BOLD.value) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        int width = maxWidth == Constraints.INFINITY ? (int) Math.ceil(Layout.getDesiredWidth(text, paint)) : maxWidth;
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 0))
                .setMaxLines(lines).setIncludePad(false).build();
        int measuredWidth = 0;
        for (int line = 0; line < layout.getLineCount(); line++) {
            measuredWidth = Math.max(measuredWidth, (int) Math.ceil(layout.getLineWidth(line)));
        }
        long size = (long) measuredWidth << 32 | layout.getHeight() & 0xffffffffL;
        return new TextLayoutResult(size, new TextLayoutResult.Paragraph(layout.getLineCount()));
    }

    /** A measured text: its size in px (width in the high 32 bits, height in the low) and its lines. */
    public static final class TextLayoutResult {
        public final long size;
        public final Paragraph paragraph;

        public TextLayoutResult(long size, Paragraph paragraph) {
            this.size = size;
            this.paragraph = paragraph;
        }

        public static final class Paragraph {
            public final int lineCount;

            public Paragraph(int lineCount) {
                this.lineCount = lineCount;
            }
        }
    }
}
