package unnamed;

/** The bitmap a border was painted into, filled in once drawn and read by the draw block that shows it. */
public final class ImageSlot {
    public BitmapHolder image;
}
