package unnamed;

/** An outline that is a plain rectangle. */
public final class RectOutline extends Outline {
    public final FloatRect rect;

    public RectOutline(FloatRect rect) {
        this.rect = rect;
    }

    @Override
    public final FloatRect getSnapshot() {
        return rect;
    }
}
