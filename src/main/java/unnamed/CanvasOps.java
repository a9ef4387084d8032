package unnamed;

/**
 * The drawing surface a draw scope hands out: drawing, path building and the save, restore,
 * translate and scale of the canvas state.
 */
public interface CanvasOps {
    void drawImage(BitmapHolder image, long srcOffset, long srcSize, long dstOffset, long dstSize, GraphicsPaint paint);

    void lineTo(float x, float y);

    void drawRect(float left, float top, float right, float bottom, GraphicsPaint paint);

    void drawOval(float left, float top, float right, float bottom, GraphicsPaint paint);

    void drawPath(Path2 path, GraphicsPaint paint);

    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void moveTo(float x, float y);

    void quadTo(float x1, float y1, float x2, float y2, float radius, GraphicsPaint paint);

    void enableZ();

    void drawCircle(float radius, long center, GraphicsPaint paint);

    void disableZ();

    void restore();

    void save();

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, GraphicsPaint paint);

    void clipPath(Path2 path);

    void translate(float dx, float dy);

    void scale(float sx, float sy);
}
