/*
 * Each invoke reads the bitmap, hit flag, trim box and alpha from their state holders at that
 * moment, so a redraw shows whatever they hold then. The tint rectangle is drawn even when no
 * bitmap has loaded yet.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * AsyncImage's draw block, behind its content: the backdrop tint over the node, then the loaded
 * bitmap at the image's alpha. A logo (a TRUE hit) with a trim box is cut to the box and fitted,
 * centred, into the node; any other image fills it.
 */
public final class LayoutEffect implements Function1 {
    public final OutlineShape shape;
    /**
     * When true the trim box is never read and the bitmap fills the node.
     */
    public final boolean uncached;
    public final TextStyleFactory theme;
    public final MutableValue bitmapState;
    public final MutableValue hitState;
    public final long backgroundTint;
    public final AnimatableState alpha;
    /**
     * Holds a TrimBox whose edges are fractions of the bitmap's width and height, or null.
     */
    public final MutableValue sizeState;

    public LayoutEffect(OutlineShape shape, boolean uncached, TextStyleFactory theme, MutableValue bitmapState, MutableValue hitState,
            long backgroundTint, AnimatableState alpha, MutableValue sizeState) {
        this.shape = shape;
        this.uncached = uncached;
        this.theme = theme;
        this.bitmapState = bitmapState;
        this.hitState = hitState;
        this.backgroundTint = backgroundTint;
        this.alpha = alpha;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawer drawer = (ContentDrawer) obj;
        Paint tint = new Paint();
        tint.setColor(ColorUtils.toArgb(this.backgroundTint));
        drawer.canvas.drawRect(0.0F, 0.0F, drawer.width, drawer.height, tint);
        BitmapHolder image = (BitmapHolder) this.bitmapState.getValue();
        if (image == null) {
            return Unit.INSTANCE;
        }
        Bitmap bitmap = image.bitmap;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Alpha is a fraction scaled to the paint's 0 to 255 range: 0.5 gives round(127.5) = 128.
        paint.setAlpha(Math.round(255.0F * ((Number) this.alpha.getValue()).floatValue()));
        TrimBox box = (TrimBox) this.sizeState.getValue();
        if (!this.uncached && Boolean.TRUE.equals(this.hitState.getValue()) && box != null) {
            // Box edges are fractions of the bitmap: on a 200x100 bitmap, left 0.1 and right 0.9
            // give source x from 20 to 180.
            Rect source = new Rect(Math.round(box.left * bitmap.getWidth()), Math.round(box.top * bitmap.getHeight()),
                    Math.round(box.right * bitmap.getWidth()), Math.round(box.bottom * bitmap.getHeight()));
            // A box that rounds to zero width or height falls through to the full-bitmap draw
            // below.
            if (source.width() > 0 && source.height() > 0) {
                // The smaller ratio wins, so the cut-out fits whole without cropping: a 160x80
                // source in a 320x320 node scales by min(2, 4) = 2 to 320x160, drawn from top (320
                // - 160) / 2 = 80.
                float scale = Math.min(drawer.width / (float) source.width(), drawer.height / (float) source.height());
                float w = source.width() * scale;
                float h = source.height() * scale;
                float left = (drawer.width - w) / 2.0F;
                float top = (drawer.height - h) / 2.0F;
                drawer.canvas.drawBitmap(bitmap, source, new RectF(left, top, left + w, top + h), paint);
                return Unit.INSTANCE;
            }
        }
        // A null source rect takes the whole bitmap, stretched to the node's size without keeping
        // its aspect ratio.
        drawer.canvas.drawBitmap(bitmap, null, new RectF(0.0F, 0.0F, drawer.width, drawer.height), paint);
        return Unit.INSTANCE;
    }
}
