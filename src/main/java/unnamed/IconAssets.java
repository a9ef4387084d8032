package unnamed;

/** Icon outlines as path data in a 24 x 24 box, drawn by IconWidgets.icon. */
public abstract class IconAssets {
    /** An X. */
    public static final String CLOSE = "M19 6.4 17.6 5 12 10.6 6.4 5 5 6.4 10.6 12 5 17.6 6.4 19 12 13.4 17.6 19 19 17.6 13.4 12z";
    /** A ring with a tick inside: the chosen answer. */
    public static final String CHECKED = "M12 2a10 10 0 1 0 0 20 10 10 0 0 0 0-20zm-2 15-5-5 1.4-1.4 3.6 3.6 7.6-7.6L19 8z";
    /** An empty ring: an answer not chosen. */
    public static final String UNCHECKED = "M12 2a10 10 0 1 0 0 20 10 10 0 0 0 0-20zm0 18a8 8 0 1 1 0-16 8 8 0 0 1 0 16z";
}
