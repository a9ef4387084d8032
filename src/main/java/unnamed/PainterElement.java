/*
 * Sizes and offsets travel as packed longs, the first half in the high 32 bits and the second in
 * the low: float bits for the sizes passed to contentScale and for its scale, plain ints for the
 * sizes passed to alignment and the offset it returns. paint adds a new element through
 * modifier.then.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Objects;

/**
 * Draws a bitmap painter's image in the node: scaled by contentScale, placed by alignment in the
 * node's size, with alpha and a colour filter. The node's content is drawn after it.
 */
public final class PainterElement implements DrawNode {
    public final BitmapPainter painter;
    public final TimeMapper alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final TintFilter colorFilter;

    public PainterElement(BitmapPainter painter, TimeMapper alignment, ContentScale contentScale, float alpha, TintFilter colorFilter) {
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }

    /** modifier followed by the painter's image (Modifier.paint). */
    public static Modifier paint(Modifier modifier, BitmapPainter painter, TimeMapper alignment, ContentScale contentScale, float alpha, TintFilter colorFilter) {
        return modifier.then(new PainterElement(painter, alignment, contentScale, alpha, colorFilter));
    }

    @Override
    public void draw(ContentDrawer drawer) {
        // The painter's size is unpacked as plain ints, width high and height low, not as float
        // bits.
        int srcWidth = (int) (painter.srcSize >> 32);
        int srcHeight = (int) painter.srcSize;
        // Repacked as float bits, the form computeScaleFactor reads.
        long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xFFFFFFFFL;
        long dstSize = (long) Float.floatToRawIntBits(drawer.width) << 32 | Float.floatToRawIntBits(drawer.height) & 0xFFFFFFFFL;
        long scale = contentScale.computeScaleFactor(srcSize, dstSize);
        // The scaled size is rounded to whole pixels; a 100 x 50 image at scale 2.0 x 2.0 gives
        // 200 x 100.
        int width = Math.round(srcWidth * Float.intBitsToFloat((int) (scale >> 32)));
        int height = Math.round(srcHeight * Float.intBitsToFloat((int) scale));
        // Places the scaled size inside the node, always left to right.
        long offset = alignment.map((long) width << 32 | height & 0xFFFFFFFFL, (long) drawer.width << 32 | drawer.height & 0xFFFFFFFFL, LayoutDirection.Ltr);
        int left = (int) (offset >> 32);
        int top = (int) offset;
        // Bitmap filtering smooths the image when it is scaled.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Maps alpha from 0..1 to 0..255; 0.5 gives Math.round(127.5) = 128.
        paint.setAlpha(Math.round(alpha * 255.0f));
        if (colorFilter != null) {
            paint.setColorFilter(colorFilter.nativeFilter);
        }
        drawer.canvas.drawBitmap(painter.image.bitmap, new Rect(0, 0, srcWidth, srcHeight), new RectF(left, top, left + width, top + height), paint);
        // The node's content is drawn after the image, so it lands on top of it.
        drawer.drawContent();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PainterElement)) {
            return false;
        }
        PainterElement that = (PainterElement) other;
        // Compares all five fields; painter by its own equals and alpha by ==.
        return painter.equals(that.painter) && Objects.equals(alignment, that.alignment) && Objects.equals(contentScale, that.contentScale)
                && alpha == that.alpha && Objects.equals(colorFilter, that.colorFilter);
    }

    @Override
    public int hashCode() {
        return Objects.hash(painter, alignment, contentScale, alpha, colorFilter);
    }
}
