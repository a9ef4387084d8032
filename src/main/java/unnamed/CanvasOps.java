package unnamed;

/**
 * The drawing surface a draw scope hands out: drawing, path building and the save, restore,
 * translate and scale of the canvas state.
 */
public interface CanvasOps {
    void drawImage(Image image, long srcOffset, long srcSize, long dstOffset, long dstSize, Paint2 paint);

    void lineTo(float x, float y);

    void drawRect(float left, float top, float right, float bottom, Paint2 paint);

    void drawRoundRect(float left, float top, float right, float bottom, Paint2 paint);

    void drawPath(Path2 path, Paint2 paint);

    void drawRectColor(float left, float top, float right, float bottom, int mode);

    void moveTo(float x, float y);

    void quadTo(float x1, float y1, float x2, float y2, float radius, Paint2 paint);

    void close();

    void drawCircle(float radius, long center, Paint2 paint);

    void finish();

    void restore();

    void save();

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, Paint2 paint);

    void clipPath(Path2 path);

    void translate(float dx, float dy);

    void scale(float sx, float sy);
}
