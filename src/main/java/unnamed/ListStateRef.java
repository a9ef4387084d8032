package unnamed;

/** A lazy list's state (rememberLazyListState): how far its items are scrolled, in pixels. */
public final class ListStateRef {
    public final ScrollPosition scroll;

    public ListStateRef(ScrollPosition scroll) {
        this.scroll = scroll;
    }

    /** A state remembered in the composition, starting at the top. */
    public static ListStateRef remember(Composer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerEmpty.EMPTY) {
            state = new ListStateRef(new ScrollPosition(0));
            composer.updateRememberedValue(state);
        }
        return (ListStateRef) state;
    }
}
