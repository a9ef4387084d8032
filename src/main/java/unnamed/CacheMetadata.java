package unnamed;

/** The bounds recorded for a cached image: left, top, right and bottom in pixels. */
public final class CacheMetadata {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public CacheMetadata(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
