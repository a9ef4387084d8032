/*
 * Adapts the CanvasOps drawing interface to an android.graphics.Canvas held in a mutable field
 * that starts as CanvasAccess.sharedCanvas. Offsets, sizes and centres arrive packed into longs
 * and are unpacked here before each platform call. Version checks pick the canvas call that each
 * API level offers.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;

/**
 * CanvasOps over a platform canvas: each call is the canvas call of the same name. The path
 * building calls (moveTo, lineTo, quadTo) are no canvas operation and throw, as on
 * UnsupportedCanvas.
 */
public final class CanvasOpsImpl implements CanvasOps {
    /**
     * Public and not final, so it can be pointed at another canvas. Every method reads it at call
     * time.
     */
    public Canvas canvas = CanvasAccess.sharedCanvas;

    @Override
    public final void drawImage(BitmapHolder image, long srcOffset, long srcSize, long dstOffset, long dstSize, GraphicsPaint paint) {
        // The high 32 bits hold x or width as an int and the low 32 bits hold y or height. Right
        // and bottom are the offset plus the size. Example: an offset of x 10, y 20 with a size of
        // 30 by 40 gives Rect(10, 20, 40, 60).
        Rect src = new Rect((int) (srcOffset >> 32), (int) srcOffset, (int) (srcOffset >> 32) + (int) (srcSize >> 32), (int) srcOffset + (int) srcSize);
        Rect dst = new Rect((int) (dstOffset >> 32), (int) dstOffset, (int) (dstOffset >> 32) + (int) (dstSize >> 32), (int) dstOffset + (int) dstSize);
        canvas.drawBitmap(image.bitmap, src, dst, paint.nativePaint);
    }

    @Override
    public final void lineTo(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, GraphicsPaint paint) {
        canvas.drawRect(left, top, right, bottom, paint.nativePaint);
    }

    @Override
    public final void drawOval(float left, float top, float right, float bottom, GraphicsPaint paint) {
        canvas.drawOval(left, top, right, bottom, paint.nativePaint);
    }

    @Override
    public final void drawPath(Path2 path, GraphicsPaint paint) {
        canvas.drawPath(path.path, paint.nativePaint);
    }

    /** clipOp 0 cuts the rect out (difference), any other keeps only the rect (intersect). */
    @Override
    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        if (clipOp == 0) {
            // clipOutRect exists only from API 26 on. Earlier levels get the same cut from the
            // DIFFERENCE region op.
            if (Build.VERSION.SDK_INT >= 26) {
                canvas.clipOutRect(left, top, right, bottom);
            } else {
                canvas.clipRect(left, top, right, bottom, Region.Op.DIFFERENCE);
            }
        } else {
            canvas.clipRect(left, top, right, bottom);
        }
    }

    @Override
    public final void moveTo(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void quadTo(float x1, float y1, float x2, float y2, float radius, GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }

    /** Lets drawn render nodes cast shadows by their elevation (API 29 on). */
    @Override
    public final void enableZ() {
        if (Build.VERSION.SDK_INT >= 29) {
            canvas.enableZ();
        }
    }

    @Override
    public final void drawCircle(float radius, long center, GraphicsPaint paint) {
        // Unlike drawImage, the centre is packed as float bits: x is in the high 32 bits and y in
        // the low 32, each read back with Float.intBitsToFloat.
        canvas.drawCircle(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) center), radius, paint.nativePaint);
    }

    @Override
    public final void disableZ() {
        // Below API 29 this does nothing, matching enableZ.
        if (Build.VERSION.SDK_INT >= 29) {
            canvas.disableZ();
        }
    }

    @Override
    public final void restore() {
        canvas.restore();
    }

    @Override
    public final void save() {
        canvas.save();
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, GraphicsPaint paint) {
        // useCenter is false, so only the arc's curve is drawn, with no lines to the oval's
        // centre.
        canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paint.nativePaint);
    }

    @Override
    public final void clipPath(Path2 path) {
        canvas.clipPath(path.path);
    }

    @Override
    public final void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }

    @Override
    public final void scale(float sx, float sy) {
        canvas.scale(sx, sy);
    }
}
