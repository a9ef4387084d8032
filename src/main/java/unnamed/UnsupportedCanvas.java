/*
 * Provides one shared CanvasOps in which every drawing, path, clip, transform, Z and save/restore
 * call throws UnsupportedOperationException with no message. Any call fails at once and changes
 * nothing, so a stack trace that ends here shows which drawing call reached this canvas.
 */
package unnamed;

public final class UnsupportedCanvas implements CanvasOps {
    /**
     * The class has no other fields, so a single shared instance serves every use.
     */
    public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

    @Override
    public final void drawImage(BitmapHolder image, long srcOffset, long srcSize, long dstOffset, long dstSize, GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void lineTo(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawOval(float left, float top, float right, float bottom, GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPath(Path2 path, GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void moveTo(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void quadTo(float x1, float y1, float x2, float y2, float radius, GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * enableZ and disableZ throw as well, so they cannot bracket drawing on this canvas.
     */
    @Override
    public final void enableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawCircle(float radius, long center, GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void disableZ() {
        throw new UnsupportedOperationException();
    }

    /**
     * save and restore both throw, so even a balanced pair fails on its first call.
     */
    @Override
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipPath(Path2 path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void translate(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void scale(float sx, float sy) {
        throw new UnsupportedOperationException();
    }
}
