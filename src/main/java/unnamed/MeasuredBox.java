package unnamed;

/**
 * A measured box: its height and how far its content is shifted left.
 */
public final class MeasuredBox {
    public final int height;
    public final int shift;

    public MeasuredBox(int height, int shift) {
        this.height = height;
        this.shift = shift;
    }
}
