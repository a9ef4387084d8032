package unnamed;

/**
 * Record the native core hands across (np_grid_xray): where the X-Ray fact panel places its
 * content box, caption, image and title, in layout units.
 */
public final class XrayLayout {
    public Rect2 content;
    public Rect2 caption;
    public Rect2 image;
    public Rect2 title;
}
