package unnamed;

/**
 * CanvasOps where every operation, drawing or path building, throws UnsupportedOperationException.
 * This makes any draw call fail at once rather than do nothing silently. It has no state.
 */
public final class UnsupportedCanvas implements CanvasOps {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

    @Override
    public final void drawImage(Image image, long srcOffset, long srcSize, long dstOffset, long dstSize, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void lineTo(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPath(Path2 path, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRectColor(float left, float top, float right, float bottom, int mode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void moveTo(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void quadTo(float x1, float y1, float x2, float y2, float radius, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawCircle(float radius, long center, Paint2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void finish() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, Paint2 paint) {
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
