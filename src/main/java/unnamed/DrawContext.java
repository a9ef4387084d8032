package unnamed;

/**
 * What a draw transform works on: the canvas it draws to and the drawing size, packed as width
 * float bits in the high 32 bits and height in the low 32.
 */
public interface DrawContext {
    CanvasOps getCanvasOps();

    long getSize();

    void setSize(long size);
}
