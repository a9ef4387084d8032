/*
 * Draws one glyph from a GlyphRasterizer's shared char buffer and typeface in place of a text
 * range, scaled so its height matches the surrounding font. getSize reads the glyph's stored
 * height and width from the rasterizer's metadata table. It derives a scale from the paint's font
 * height and caches the scaled width in spanWidth. draw uses that width to fill any background
 * color, then draws the glyph. getSize must therefore run before draw, as text layout normally
 * does, or the background fill uses the initial width of -1.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class CaptionSpan extends ReplacementSpan {
    public final GlyphRasterizer rasterizer;
    /**
     * Reused by each getSize call to read the paint's metrics; after a call it holds the last
     * measured values.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Scaled glyph width in pixels as last computed by getSize; -1 until then.
     */
    public short spanWidth = -1;
    public float scale = 1.f;
    /**
     * Scratch paint that draw reuses when other character styles overlap this span, so only the
     * first such draw allocates a TextPaint.
     */
    public TextPaint cachedTextPaint;

    public CaptionSpan(GlyphRasterizer rasterizer) {
        Assert.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint
    ) {
        final TextPaint textPaint;
        if (text instanceof Spanned sp) {
            final CharacterStyle[] styles = sp.getSpans(start, end, CharacterStyle.class);
            // With no style, or only this span, the incoming paint is used as is, and it gets a
            // background fill only if it is a TextPaint.
            if (styles.length == 0 || (styles.length == 1 && styles[0] == this)) {
                if (paint instanceof TextPaint) {
                    textPaint = (TextPaint) paint;
                } else {
                    textPaint = null;
                }
            } else {
                // Other styles overlap, so the paint is copied and only styles that change drawing
                // state, such as colors, are applied; MetricAffectingSpan styles are skipped.
                textPaint = (cachedTextPaint != null ? cachedTextPaint : new TextPaint());
                cachedTextPaint = textPaint;
                textPaint.set(paint);
                for (CharacterStyle c : styles) {
                    if (!(c instanceof MetricAffectingSpan)) {
                        c.updateDrawState(textPaint);
                    }
                }
            }
        } else {
            if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            } else {
                textPaint = null;
            }
        }

        // A bgColor of 0 means no background. The fill covers the measured width across the full
        // line box, then color and style are put back because the same paint draws the text that
        // follows.
        if (textPaint != null && textPaint.bgColor != 0) {
            float right = x + spanWidth;
            final int prevColor = textPaint.getColor();
            final Paint.Style prevStyle = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, textPaint);
            textPaint.setStyle(prevStyle);
            textPaint.setColor(prevColor);
        }

        GlyphRegistry.get();
        final Paint p = textPaint != null ? textPaint : paint;
        final SecondaryCache buffer = rasterizer.buffer;
        final Typeface vaTypeface = (Typeface) buffer.fourth;
        final Typeface prevTypeface = p.getTypeface();
        // The typeface is swapped in only for this drawText and restored afterward, leaving the
        // caller's paint as it came.
        p.setTypeface(vaTypeface);

        // Each glyph owns two consecutive chars in the shared buffer, so glyphIndex 5 draws chars
        // 10 and 11.
        canvas.drawText(
                (char[]) buffer.second,
                rasterizer.glyphIndex * 2,
                2,
                x,
                y,
                p
        );
        p.setTypeface(prevTypeface);
    }

    @Override
    public final int getSize(
            Paint paint,
            CharSequence text,
            int start,
            int end,
            Paint.FontMetricsInt fm
    ) {
        final Paint.FontMetricsInt fontMetrics = this.fontMetrics;
        paint.getFontMetricsInt(fontMetrics);
        // Font height is descent minus ascent, taken as an absolute value: ascent -30 and descent
        // 8 give 38.
        final float fontHeight = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0F;
        final MetadataTable heightTable = rasterizer.table();
        // A field offset of 0 means the field is absent and its value is taken as 0; otherwise the
        // short sits at the table position plus the offset.
        final int heightOffset = heightTable.fieldOffset(14);
        short s;
        if (heightOffset != 0) {
            s = ((ByteBuffer) heightTable.bytes).getShort(heightOffset + heightTable.position);
        } else {
            s = 0;
        }
        // Scale maps glyph units to pixels: a stored height of 19 with a font height of 38 gives
        // 2.0.
        this.scale = (fontHeight / s);
        final MetadataTable heightTable2 = rasterizer.table();
        final int heightOffset2 = heightTable2.fieldOffset(14);
        if (heightOffset2 != 0) {
            ((ByteBuffer) heightTable2.bytes).getShort(heightOffset2 + heightTable2.position);
        }

        final MetadataTable widthTable = rasterizer.table();
        final int widthOffset = widthTable.fieldOffset(12);
        short s2;
        if (widthOffset != 0) {
            s2 = ((ByteBuffer) widthTable.bytes).getShort(widthOffset + widthTable.position);
        } else {
            s2 = 0;
        }
        // Width is the stored width times scale, truncated toward zero, so 15 units at scale 2.0
        // give 30 pixels; the cast to short wraps values above 32767.
        final short width = (short) (int) (s2 * this.scale);
        this.spanWidth = width;

        // Copying the paint's metrics into fm keeps the line as tall as the text around the span.
        if (fm != null) {
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }

        return width;
    }
}
