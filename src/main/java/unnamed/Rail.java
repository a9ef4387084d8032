package unnamed;

/**
 * A lazy rail as ActionRunner's case 9 reads it: its layout's visible index range.
 */
public final class Rail {
    public final Layout layout;

    public Rail(Layout layout) {
        this.layout = layout;
    }

    /** The rail's layout; visibleRange holds the IntRange of the item indices near the viewport. */
    public static final class Layout {
        public final IntStateRef visibleRange;

        public Layout(IntStateRef visibleRange) {
            this.visibleRange = visibleRange;
        }
    }
}
