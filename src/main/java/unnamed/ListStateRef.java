package unnamed;

/** A lazy list's state (rememberLazyListState): how far its items are scrolled, in pixels. */
public final class ListStateRef {
    public final ScrollPosition scroll;

    /** Keeps a state across a restart as its scroll offset. */
    public static final CacheFactory SAVER = new CacheFactory() {
        @Override
        public Object save(Object value) {
            return ((ListStateRef) value).scroll.value.getValue();
        }

        @Override
        public Object restore(Object saved) {
            return new ListStateRef(new ScrollPosition((Integer) saved));
        }
    };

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
