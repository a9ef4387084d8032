package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it:
 * the mini player as the core lays it out on a page (np_grid_mini_player), its rect in dp.
 */
public final class MiniPlayer {
    public final Rect2 rect;

    public MiniPlayer(Rect2 rect) {
        this.rect = rect;
    }
}
