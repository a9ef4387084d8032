package unnamed;

/** Whether a scrolling overlay shows its scroll bars. */
public final class ScrollBars {
    public static final ScrollBars hidden = new ScrollBars(false);

    public final boolean visible;

    public ScrollBars(boolean visible) {
        this.visible = visible;
    }
}
