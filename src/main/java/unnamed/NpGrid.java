package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it:
 * the Now Playing grid's areas, and the captions box when the grid has one.
 */
public final class NpGrid {
    public Rect2 titleRect;
    public Rect2 artRect;
    public Rect2 controlsRect;
    public Rect2 primaryRect;
    public Rect2 trackRect;
    public Rect2 trailingRect;
    public Rect2 alarmsRect;
    public Rect2 headerRect;
    public Bounds captions;

    public NpGrid() {
    }
}
