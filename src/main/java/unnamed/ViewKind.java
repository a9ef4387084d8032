package unnamed;

/** How the live row draws its track: the scrolling title, or the live band. */
public enum ViewKind {
    TITLE,
    BAND,
}
