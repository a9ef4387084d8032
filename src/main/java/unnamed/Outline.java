package unnamed;

/**
 * The outline a shape gives for a size: a rectangle (RectOutline), a rounded rectangle
 * (RoundedOutline) or any path (StateAdapter). Clips, borders and shadows follow it.
 */
public abstract class Outline {
    /** The smallest rectangle holding the outline. */
    public abstract FloatRect getSnapshot();
}
