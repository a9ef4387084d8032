package unnamed;

/**
 * The nav rail's frame and corner radius (pixels) that its scrolled items are clipped to
 * (IndexedLambda kind 24, SharedUtils.RailItemsLayout).
 */
public final class ScrollOffsetState {
    public final PixelRect frame;
    public final float radius;

    public ScrollOffsetState(PixelRect frame, float radius) {
        this.frame = frame;
        this.radius = radius;
    }
}
