package unnamed;

/**
 * What a draw transform works on: the canvas it draws to, the drawing size, packed as width
 * float bits in the high 32 bits and height in the low 32, and the layer being recorded.
 */
public interface DrawContext {
    CanvasOps getCanvasOps();

    long getSize();

    void setSize(long size);

    /** The graphics layer being recorded into; null when drawing straight to the canvas. */
    Object getLayer();
}
