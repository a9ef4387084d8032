package unnamed;

/** What a list shows when scrolled past an end (the overscroll effect); the lists here show nothing and stop at the end. */
public final class OverscrollSpec {
    public static final OverscrollSpec NONE = new OverscrollSpec();

    /** The default overscroll effect of a list. */
    public static OverscrollSpec remember(Composer composer) {
        return NONE;
    }
}
